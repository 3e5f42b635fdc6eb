/*
 * A serializable record of an app's name, package, version name and version code. @Keep stops code
 * shrinking from removing or renaming it.
 */
package cn.solroto.api.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class AppBatchItem(val app_name: String, val package_name: String, val version_name: String, val version_code: Int) : Serializable
