/*
 * Holds a url, a method and a data string, all nullable, parsed from JSON by Gson.
 */
package cn.solroto.api.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable

data class H5RequestBean(val url: String?, val method: String?, val data: String?) : Serializable {

    companion object {
        fun fromJson(json: String): H5RequestBean? {
            // Any parse failure is printed and turned into null, so callers must handle a null
            // result instead of catching exceptions.
            return json.runCatching {
                Gson().fromJson<H5RequestBean>(json, object : TypeToken<H5RequestBean>() {}.type)
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()

        }
    }
}
