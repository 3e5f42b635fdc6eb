/*
 * Holds the Application and the app bridge given to init, so the rest of the analytics code can
 * reach them through getters. init must run before any getter, start or ClientInfo call, because
 * app and bridge are lateinit and throw until they are set. init builds the SDK config from
 * AppConfig2.app's product id and key, the manifest channel and the debug flag. start then
 * launches the SDK with the default main activity.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import app.bridge.AppBridgeImpl
import app.repository.AppCache
import com.zennerel.force.ui.pwd.CalculatorActivity
import com.obrato.common_app.AppConfig2
import app.lifecycle.PackageUtils
import sdk.SdkConfig
import sdk.SdkRuntime
import tracker.TrackerManager

/**
 * The app's one analytics facade: started from MyApp, it hands out the app's bridge (its pages and
 * channel), the tab tracker, the activity the start opens and the client's strings.
 */
object Analytics {

    private lateinit var app: Application
    private lateinit var bridge: AppBridgeImpl

    fun init(app: Application, bridge: AppBridgeImpl) {
        // app is stored before the SdkConfig is built because bridge.getChannel() reads the
        // context back through getContext(). Moving this assignment below that call would throw an
        // uninitialised-lateinit error.
        this.app = app
        this.bridge = bridge
        // AppConfig2.app must already be set, which AppConfig2.onCreate does as its first step.
        val config = AppConfig2.app
        SdkRuntime.init(SdkConfig(config.getProductId(), config.getAppKey(), bridge.getChannel(), PackageUtils.isDebugApp(app)), app)
    }

    suspend fun start(app: Application) {
        SdkRuntime.start(AppConfig2.app.defaultMainActivity)
    }

    /** The activity the start opens, or null for the default main screen: the calculator lock once a password is set. */
    fun getActivityClass(): Class<out Activity>? = CalculatorActivity::class.java.takeIf { AppCache.pwd.isNotEmpty() }

    fun nextPage(): NextPage = NextPage

    fun tracker(): TrackerManager = TrackerManager.instance

    fun getBridge(): AppBridgeImpl = bridge

    fun getContext(): Context = app

    val clientInfo: ClientInfo
        get() = ClientInfo

    /** The page after the lock: the main screen. */
    object NextPage {
        fun pageClass(): Class<out Activity> = AppConfig2.app.defaultMainActivity
    }

    /** The client's configured strings (ad placements and the like). */
    object ClientInfo {
        /**
         * Throws when the resource is missing, unlike getSafeString.
         */
        fun getString(@StringRes id: Int): String = app.getString(id)

        // an empty text where the resource is missing
        fun getSafeString(@StringRes id: Int): String = runCatching { app.getString(id) }.getOrDefault("")

        // no reward unlocks a feature for later: every gated feature asks again
        fun isRewardUnlocked(): Boolean = false
    }
}
