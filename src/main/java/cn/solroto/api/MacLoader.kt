/*
 * Reads the key from string resources on every access, through PrefsHelper's context, so that
 * context must be available first.
 */
package cn.solroto.api

import analytics.event.PrefsHelper
import cn.solroto.config.R

/** The signing and cipher key, from the app's setting (R.string.analytics_key); the server stand-in reads the same. */
object MacLoader {
    val sign: String
        get() = PrefsHelper.getContext().getString(R.string.analytics_key)
}
