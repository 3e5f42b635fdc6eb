/*
 * Forwards the agreement, privacy and feedback requests to PrivacyHelper, and reads the channel
 * from the application's manifest meta-data.
 */
package app.bridge

import android.content.Context
import android.content.pm.PackageManager
import com.ixnovik.privacy.PrivacyHelper

/**
 * What the analytics facade asks of the app: its agreement, privacy and feedback pages and its
 * channel (the manifest's "channel" meta-data).
 */
class AppBridgeImpl {

    fun openServiceAgreement(context: Context) = PrivacyHelper.openUserAgreement(context)

    fun openPrivacyPolicy(context: Context) = PrivacyHelper.openPrivacyPolicy(context)

    // feedback goes through the privacy settings page
    fun openFeedback(context: Context) = PrivacyHelper.openPrivacySettings(context)

    fun getChannel(): String {
        // Goes through Analytics.getContext(), so it works only after Analytics.init has stored
        // the Application.
        val context = analytics.Analytics.getContext()
        // A missing meta-data bundle or a missing key yields an empty channel instead of null.
        return context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("channel").orEmpty()
    }
}
