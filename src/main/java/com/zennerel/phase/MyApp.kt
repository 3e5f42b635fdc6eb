/*
 * Configures the app for the AppConfig2 base by supplying the product id, app key, ad tag line,
 * main layout, tab list, main activity class and privacy dialog. initSdks runs the base setup,
 * then initialises the tracker with the ad tracker and this app, then initialises the analytics
 * SDK. onSuspend starts analytics. Whether privacy consent is needed, and the consent dialog
 * itself, are both delegated to PrivacyHelper.
 */
package com.zennerel.phase

import analytics.Analytics
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.bridge.AdTrackerImpl
import app.bridge.AppBridgeImpl
import com.zennerel.force.ui.home.HomeFragment
import com.zennerel.force.ui.my.MeFragment
import com.zennerel.force.ui.note.NoteFragment
import com.obrato.app.R
import com.obrato.common_app.AppConfig2
import com.ixnovik.privacy.PrivacyHelper
import app.tabs.TabItem
import tracker.TrackerManager

class MyApp : AppConfig2() {

    private val productIdValue = "30005"
    private val appKeyValue = "YOUR_APP_KEY"
    private val adTagLineValue = ""

    override fun getProductId(): String {
        return productIdValue
    }

    override fun getAppKey(): String {
        return appKeyValue
    }

    override fun getAdTagLine(): String {
        return adTagLineValue
    }

    override fun needsPrivacyConsent(): Boolean {
        return PrivacyHelper.needsConsent()
    }
    override fun getLayoutId(): Int {
        return R.layout.main_layout
    }

    override fun initSdks() {
        // Base SDK setup completes before the tracker and analytics are initialised here.
        super.initSdks()
        TrackerManager.instance.init(AdTrackerImpl.instance,this)
        //初始化分析sdk
        Analytics.init(this,AppBridgeImpl())
    }

    override suspend fun onSuspend() {
        Analytics.start(app)
    }

    override fun getTabItems(): List<TabItem> {
        // There are three tabs in list order: home, private diary and me. Each pairs a normal icon
        // with a selected icon and names its fragment class. All three pass 0xFF7F7F7F, which
        // needs toInt because the literal exceeds Int.MAX_VALUE and is typed as Long.
        return listOf(
            TabItem("tab_home", "首页", R.mipmap.ic_tab_home, R.mipmap.ic_tab_home_selected,
                HomeFragment::class.java,0xFF7F7F7F.toInt()),
            TabItem("tab_tool", "私密日记", R.mipmap.ic_tab_note, R.mipmap.ic_tab_note_selected,
                NoteFragment::class.java,0xFF7F7F7F.toInt()),
            TabItem("tab_me", "我的", R.mipmap.ic_tab_me, R.mipmap.ic_tab_me_selected,
                MeFragment::class.java,0xFF7F7F7F.toInt()),
        )
    }

    override fun getMainActivityClass(): Class<out Activity?> {
        // When analytics supplies no activity class, the base defaultMainActivity is used.
        val clazz = Analytics.getActivityClass()
        return clazz ?: defaultMainActivity
    }

    override fun showDialog(
        activity: FragmentActivity,
        firstContent: String,
        onAgree: () -> Unit,
        onDisagree: () -> Unit
    ) {
        // The caller's content and both callbacks pass through unchanged, together with a fixed
        // notice shown when the user refuses the policy.
        PrivacyHelper.showFirstDialog(activity, firstContent, "您的信任对我们非常重要，若您不同意隐私政策与服务协议条款我们将无法为您提供服务", onAgree, onDisagree)
    }
}
