/*
 * Exposes boolean settings through preference delegates backed by one MMKV store, which serves as
 * both the SharedPreferences reader and editor. The store is opened lazily, so MMKV is initialized
 * with the current application only when a property or edit() first needs it.
 */
package DraveVo

import android.app.ActivityThread
import android.content.SharedPreferences
import text.StringDecoder as StringCipher
import com.tencent.mmkv.MMKV
import preference.delegate.KeyValueStore
import preference.delegate.preference

object PrefsStore : KeyValueStore {
    private val mmkvLazy = lazy {
        MMKV.initialize(ActivityThread.currentApplication())
        MMKV.mmkvWithID(StringCipher.decode(byteArrayOf(), byteArrayOf()))
    }

    private val mmkv by mmkvLazy

    var flag by preference(StringCipher.decode(byteArrayOf(), byteArrayOf()), false)

    var secondaryFlag by preference(StringCipher.decode(byteArrayOf(), byteArrayOf()), false)

    var installReported by preference("install_reported", false)

    override fun edit(): SharedPreferences.Editor {
        return mmkv
    }

    override val preferences: SharedPreferences
        get() = mmkv
}
