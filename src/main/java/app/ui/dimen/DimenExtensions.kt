/*
 * Converts between dp, sp and px for Context, Fragment and View receivers. The Fragment and View
 * versions only fetch a Context and delegate to the Context functions. Those functions multiply or
 * divide by density for dp or scaledDensity for sp, and toInt truncates px results toward zero.
 */
package app.ui.dimen

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/**
 * Throws NullPointerException through !! when the fragment has no context; every Fragment helper
 * here shares this precondition.
 */
fun Fragment.fragmentDimenToPx(@DimenRes resource: Int): Int = context!!.contextDimenToPx(resource)

/**
 * scaledDensity includes the user's font scale; for example, 14sp at scaledDensity 3.3 gives 46.2,
 * truncated to 46.
 */
fun Context.contextSpToPxF(value: Float): Int = (value * resources.displayMetrics.scaledDensity).toInt()

fun View.viewDpToPx(value: Int): Int = context.contextDpToPx(value)

//region px sp dp 转换
//region context系列

//dp转换成px
fun Fragment.fragmentDpToPx(value: Int): Int = context!!.contextDpToPx(value)

//dp转换成px
fun Fragment.fragmentDpToPxF(value: Float): Int = context!!.contextDpToPxF(value)

//dp转构成px
fun Context.contextDpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

//dp转构成px
fun Context.contextDpToPxF(value: Float): Int = (value * resources.displayMetrics.density).toInt()

//px转换成dp
fun Fragment.fragmentPxToDp(px: Int): Float = context!!.contextPxToDp(px)

//px转构成dp
fun Context.contextPxToDp(px: Int): Float = px / resources.displayMetrics.density

//sp转换成px
fun Fragment.fragmentSpToPxF(value: Float): Int = context!!.contextSpToPxF(value)

//dimen资源转换成px
fun Context.contextDimenToPx(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)

//sp转构成px
fun Fragment.fragmentSpToPx(value: Int): Int = context!!.contextSpToPx(value)

//sp转构成px
fun Context.contextSpToPx(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()

//px转换成sp
fun Fragment.fragmentPxToSp(px: Int): Float = context!!.contextPxToSp(px)

//px转构成sp
fun Context.contextPxToSp(px: Int): Float = px / resources.displayMetrics.scaledDensity

//endregion context系列
//region view系列

//dp转换成px
fun View.viewDpToPxF(value: Float): Int = context.contextDpToPxF(value)

//px转换成dp
fun View.viewPxToDp(px: Int): Float = context.contextPxToDp(px)

//sp转换成px
fun View.viewSpToPxF(value: Float): Int = context.contextSpToPxF(value)

//sp转换成px
fun View.viewSpToPx(value: Int): Int = context.contextSpToPx(value)

//px转换成sp
fun View.viewPxToSp(px: Int): Float = context.contextPxToSp(px)

/**
 * getDimensionPixelSize rounds instead of truncating. For example, 10dp at density 2.75 yields 28
 * here but 27 from viewDpToPx.
 */
fun View.viewDimenToPx(@DimenRes resource: Int): Int = context.contextDimenToPx(resource)
