/*
 * Implementers supply the preferences and edit(). editor is not cached: each read calls edit()
 * again and returns a fresh editor.
 */
package preference.delegate

import android.content.SharedPreferences

/**
 * A store of values behind [preference] properties.
 */
interface KeyValueStore {
    val preferences: SharedPreferences

    fun edit(): SharedPreferences.Editor

    val editor: SharedPreferences.Editor
        get() = edit()
}
