/*
 * Base Application for a product. Subclasses supply its ids, splash layout, tabs and consent
 * dialog, while onCreate stores the shared app reference and initialises MMKV. The SDKs start
 * through initAll, at most once per process: at once in onCreate when no consent is needed,
 * otherwise when a caller passes agreed as true. The companion helpers read through the stored
 * app, so they work only after onCreate has run.
 */
package com.obrato.common_app

import android.app.Activity
import android.app.Application
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.AppState
import app.tabs.TabItem
import com.tencent.mmkv.MMKV
import com.obrato.common_app.ui.main.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The app's Application: what the splash and the main screen ask of the product (its ids, splash
 * layout, tabs, consent dialog), and the start of its SDKs once the privacy consent is given.
 */
abstract class AppConfig2 : Application() {

    /**
     * Guard for initAll; it is set before initSdks runs, so a call made again during initSdks does
     * not start the SDKs twice.
     */
    private var sdksStarted = false

    /**
     * Fixed to MainActivity here, independent of the abstract getMainActivityClass.
     */
    val defaultMainActivity: Class<out Activity> = MainActivity::class.java

    // intent actions of the main screen that call onActivityInit
    open val initActions: List<String?> = emptyList()

    abstract fun getProductId(): String

    abstract fun getAppKey(): String

    abstract fun getAdTagLine(): String

    /** True while the privacy consent is still needed. */
    abstract fun needsPrivacyConsent(): Boolean

    abstract fun getLayoutId(): Int

    open fun initSdks() {}

    abstract suspend fun onSuspend()

    abstract fun getTabItems(): List<TabItem>

    abstract fun getMainActivityClass(): Class<out Activity?>

    abstract fun showDialog(activity: FragmentActivity, firstContent: String, onAgree: () -> Unit, onDisagree: () -> Unit)

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so the companion helpers and isInitialized work for the rest of onCreate
        // and inside the subclass's initSdks.
        app = this
        // UtilsContentProvider records it first on a device; a host that creates no providers relies on this
        AppState.application = this
        // Set up before initAll, so anything initSdks does with MMKV finds it ready.
        MMKV.initialize(this)
        // While consent is still needed, nothing starts here; the empty callback means onCreate
        // waits for nothing.
        if (!needsPrivacyConsent()) initAll(true) {}
    }

    /**
     * Returns this for chaining and starts nothing.
     */
    fun initSdk(): AppConfig2 = this

    /**
     * Never null here, because getLayoutId returns a plain Int.
     */
    fun splashLayoutId(): Int? = getLayoutId()

    /**
     * With the consent [agreed], starts the SDKs once: initSdks(), then onSuspend() in the
     * background; [onDone] runs at once, so the start never waits on the network.
     */
    fun initAll(agreed: Boolean, onDone: () -> Unit) {
        // With agreed false, the start is skipped but onDone still runs, so a later call with true
        // can still start the SDKs.
        if (agreed && !sdksStarted) {
            sdksStarted = true
            initSdks()
            // MainScope runs on the main thread, so onSuspend has to move blocking work to another
            // dispatcher itself.
            MainScope().launch { onSuspend() }
        }
        onDone()
    }

    // builds for an app market override this
    open fun isMarketChannel(): Boolean = false

    fun getConfigString(@StringRes id: Int): String = getString(id)

    open fun onActivityInit(activity: Activity) {}

    /**
     * first() throws on an empty tab list, so a product must define at least one tab.
     */
    fun getFirstTabTag(): String = getTabItems().first().tag

    companion object {
        lateinit var app: AppConfig2

        /** True once the SDKs have been started (the consent was given). */
        fun isInitialized(): Boolean = ::app.isInitialized && app.sdksStarted

        fun getStringValue(@StringRes id: Int): String = app.getString(id)

        /**
         * ContextCompat resolves the colour for the app's current theme on every API level.
         */
        fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(app, id)
    }
}
