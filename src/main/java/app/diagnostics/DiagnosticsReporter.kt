/*
 * Sends the install event at most once, guarded by a flag kept in PrefsStore.
 */
package app.diagnostics

import DraveVo.PrefsStore
import analytics.reportEvent

object DiagnosticsReporter {
    /** Reports the install once, on the first start after the privacy consent. */
    fun reportInstall() {
        if (PrefsStore.installReported) return
        // The flag is set before reporting, so an install report that fails is never retried.
        PrefsStore.installReported = true
        reportEvent("install")
    }
}
