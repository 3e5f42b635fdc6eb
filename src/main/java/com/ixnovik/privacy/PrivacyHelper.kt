/*
 * Drives the privacy-consent flow and opens the related pages. showFirstDialog shows a first
 * dialog, and declining it chains to a second one. Accepting either dialog records consent through
 * setPrivacyRejected(false) before calling onYes, so needsConsent then returns false. Consent
 * lives in the single PrefsStore.flag, stored inverted: true means accepted. All the web page
 * openers go through openWebPage, which launches PrivacyWebViewActivity with a URL and a title.
 */
package com.ixnovik.privacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.ixnovik.privacy.ui.SecondDialogFragment
import DraveVo.PrefsStore

/**
 * 隐私相关工具类
 *
 * 提供隐私合规相关的工具方法，包括：
 * - 显示隐私同意弹窗（第一次和第二次）
 * - 打开用户协议、隐私政策等页面
 * - 管理隐私同意状态
 */
object PrivacyHelper {
    /**
     * 显示第一次隐私弹窗
     *
     * 当用户点击"同意"时，调用onYes回调；
     * 当用户点击"不同意"时，会显示第二次弹窗
     *
     * @param activity FragmentActivity实例
     * @param firstDialogMsg 第一次弹窗消息内容
     * @param secondDialogMsg 第二次弹窗消息内容
     * @param onYes 用户同意时的回调
     * @param onNo 用户不同意时的回调
     */
    fun showFirstDialog(
        activity: FragmentActivity,
        firstDialogMsg: String,
        secondDialogMsg: String,
        onYes: () -> Unit,
        onNo: () -> Unit,
    ) {
        FirstDialogFragment().apply {
            // The message travels to the dialog as its arguments bundle rather than through a
            // constructor.
            arguments = bundleOf(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to firstDialogMsg)
            // Consent is written before onYes runs, so any needsConsent call made inside onYes
            // already returns false.
            yesCallback = {
                setPrivacyRejected(false)
                onYes()
            }
            // Declining here does not call onNo. The second dialog decides, and only its cancel
            // path reaches onNo.
            noCallback = {
                showSecondDialog(activity, secondDialogMsg, onYes, onNo)
            }
        }.showDialog(activity.supportFragmentManager)
    }

    /**
     * 显示第二次隐私弹窗
     *
     * 当用户点击"同意"时，调用onYes回调；
     * 否则调用onNo回调
     *
     * @param activity FragmentActivity实例
     * @param msg 弹窗消息内容
     * @param onYes 用户同意时的回调
     * @param onNo 用户不同意时的回调
     */
    private fun showSecondDialog(
        activity: FragmentActivity,
        msg: String,
        onYes: () -> Unit,
        onNo: () -> Unit
    ) {
        SecondDialogFragment().apply {
            arguments = bundleOf(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to msg)
            // Same as the first dialog: consent is stored first, then the caller's onYes is
            // invoked.
            onConfirm = {
                setPrivacyRejected(false)
                onYes()
            }
            // onNo is passed straight through and does not write PrefsStore.flag, so refusing
            // twice leaves the stored consent as it was.
            onCancel = onNo
        }.showDialog(activity.supportFragmentManager)
    }

    /**
     * 使用WebView打开网页
     *
     * @param context 上下文环境
     * @param url 要打开的网页地址
     * @param title 网页标题
     */
    fun openWebPage(context: Context, url: String, title: String) {
        context.startActivity(
            Intent(context, PrivacyWebViewActivity::class.java).apply {
                putExtra(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                putExtra(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
                // The URL is also set as the intent's data, so the activity can read it either as
                // an extra or through getData.
                data = Uri.parse(url)
            })
    }

    /**
     * 使用WebView打开用户协议页面
     *
     * @param context 上下文环境
     */
    fun openUserAgreement(context: Context) {
         // Each page opener passes a fixed URL and a localized title from string resources to
         // openWebPage.
         openWebPage(
             context,
             text.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             context.getString(R.string.user_agreement),
         )
    }

    /**
     * 使用WebView打开隐私协议页面
     *
     * @param context 上下文环境
     */
    fun openPrivacyPolicy(context: Context) {
         openWebPage(
             context,
             text.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             context.getString(R.string.privacy_policy),
         )
    }

    /**
     * 打开隐私设置页面
     *
     * @param context 上下文环境
     */
    fun openPrivacySettings(context: Context) {
        // Settings open as a native activity, not through the WebView path.
        context.startActivity(Intent(context, PrivacySettingsActivity::class.java))
    }

    /**
     * 使用WebView打开第三方SDK列表页面
     *
     * @param context 上下文环境
     */
    fun openSdkList(context: Context) {
         openWebPage(
             context,
             text.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             context.getString(R.string.sdk_list),
         )
    }

    /**
     * 判断是否需要显示隐私弹窗
     *
     * @return true 需要显示隐私弹窗
     */
    fun needsConsent(): Boolean {
        // flag holds the inverse of rejection. For example, setPrivacyRejected(false) stores true,
        // and this then returns false.
        return !PrefsStore.flag
    }

    /**
     * 使用WebView打开权限列表页面
     *
     * @param context 上下文环境
     */
    fun openPermissionList(context: Context) {
         openWebPage(
             context,
             text.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             context.getString(R.string.permission_list),
         )
    }

    /**
     * 设置隐私协议是否被拒绝
     *
     * @param isRejected true 表示用户拒绝了隐私协议
     */
    fun setPrivacyRejected(isRejected: Boolean) {
        // Inverting here keeps flag meaning accepted, which is the sense needsConsent reads it in.
        PrefsStore.flag = !isRejected
    }

    /**
     * 使用WebView打开关于我们页面
     *
     * @param context 上下文环境
     */
    fun openAboutPage(context: Context) {
        openWebPage(
            context,
            text.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            context.getString(R.string.about_us),
        )
    }
}
