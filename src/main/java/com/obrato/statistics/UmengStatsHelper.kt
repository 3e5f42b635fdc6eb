/*
 * Wraps the Umeng analytics SDK in a singleton that holds the app key, channel and application
 * context. preInitialize stores these and runs the SDK pre-init, and initSdk reads them later, so
 * it must come after preInitialize or the lateinit fields throw. Events go through MobclickAgent
 * with the current application from ActivityThread. fetchOaid asks two sources for the OAID and
 * returns an empty string on timeout or error.
 */
package com.obrato.statistics

import android.annotation.SuppressLint
import android.app.ActivityThread
import android.content.Context

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

@SuppressLint("StaticFieldLeak")
object UmengStatsHelper {

    private lateinit var appKey: String
    private lateinit var channel: String
    private lateinit var appContext: Context  // 使用非空类型

    fun getAppContext(): Context {
        return appContext
    }

    fun trackEvent(eventId: String, eventParams: Map<String, Any?>?) {
        if (eventParams != null) {
            val context: Context = ActivityThread.currentApplication()
            // Every value is turned into a string, so null becomes "null": {"count" to 3, "x" to
            // null} is sent as {"count":"3","x":"null"}.
            val processedParams = eventParams.mapValues { (_, value) -> value.toString() }
            MobclickAgent.onEvent(context, eventId, processedParams)
        } else {
            val context: Context = ActivityThread.currentApplication()
            MobclickAgent.onEvent(context, eventId)
        }
    }

    fun trackEvent(eventId: String) {
        trackEvent(eventId, null)
    }

    fun preInitialize(context: Context, key: String, channel: String) {
        this.appContext = context.applicationContext  // 确保使用 Application Context
        this.appKey = key
        this.channel = channel

        UMConfigure.preInit(context, key, channel)
    }

    suspend fun fetchOaid(): String {
        return try {
            // Waits at most 2000 ms; a timeout gives null here, which the elvis below turns into
            // "".
            withTimeoutOrNull(2000L) {
                suspendCancellableCoroutine<String> { cont ->
                    UMConfigure.getOaid(appContext, OnGetOaidListener { oaid ->
                        if (cont.isActive) {
                            // Both callbacks share one continuation, so the first to answer wins;
                            // the isActive check and the caught IllegalStateException keep a late
                            // second resume from crashing.
                            try {
                                cont.resume(oaid ?: "")
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            }
                        }
                    })

                    val helper = DemoHelper(object : DemoHelper.OaidCallback {
                        override fun onOaidReceived(oaid: String?) {
                            if (cont.isActive) {
                                try {
                                    cont.resume(oaid ?: "")
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                    helper.getDeviceIds(appContext)
                }
            } ?: ""
        } catch (t: Throwable) {
            // Caller cancellation is rethrown so it still propagates; any other failure is printed
            // and yields "".
            if (t is CancellationException) throw t
            t.printStackTrace()
            ""
        }
    }

    fun initSdk(isDebug: Boolean) {
        UMConfigure.setLogEnabled(isDebug)
        // Passes null as the last argument.
        UMConfigure.init(appContext, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    fun getEmptyText(): String = ""
}
