package com.obrato.extension

import I1L.I1_2
import I1L.u4e281L_2

import L1i.u4e28lLlLi_2

import Ll1u4e28.Ll_2

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable

fun transitionFor(fadeTransition: Boolean?) =
    if (fadeTransition == true) {
        u4e281L_2()
    } else {
        I1_2()
    }

fun ImageView.playGif(resId: Int, loop: Int = -1, onAnimationEnd: (() -> Unit)? = null) {
    Glide.with(this)
        .lL1丨i丨丨丨()
        .Ll(resId)
        .丨LiLii丨丨(object : ilII1I.u4e28LIIILIi_2<GifDrawable> {
            override fun 丨i(
                resource: GifDrawable?,
                model: Any?,
                target: Ll_2<GifDrawable>?,
                dataSource: Ill1I.lu4e28_2?,
                isFirstResource: Boolean,
            ): Boolean {
                resource?.ll(loop)
                resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        onAnimationEnd?.invoke()
                    }
                })
                return false
            }

            override fun l丨(
                exception: u4e28lLlLi_2?,
                model: Any?,
                target: Ll_2<GifDrawable>?,
                isFirstResource: Boolean,
            ): Boolean = false
        })
        .into(this)
}

@JvmField
val defaultResId: Int? = null

fun <T> RequestBuilder<T>.withPlaceholder(defaultIc: Int?): RequestBuilder<T> = defaultIc?.let {
    this.lL1丨i丨丨丨(it)
} ?: this

fun <T> RequestBuilder<T>.withErrorResId(errorIc: Int?): RequestBuilder<T> = errorIc?.let {
    this.llI丨(it)
} ?: this

fun ImageView.showUrl(
    url: String?,
    @DrawableRes errorIc: Int? = defaultResId,
    @DrawableRes defaultIc: Int? = defaultResId,
    fadeTransition: Boolean? = false,
) {
    Glide.with(this)
        .load(url)
        .withErrorResId(errorIc)
        .withPlaceholder(defaultIc)
        .iiILIlLI(transitionFor(fadeTransition))
        .into(this)
}
