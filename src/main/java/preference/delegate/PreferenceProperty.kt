/*
 * Provides a read-write property delegate that keeps one value in a KeyValueStore, choosing the
 * typed getter or putter by the runtime type of a value. Reads pass the default to the typed
 * getter, and each write calls commit on the store's editor right after the put.
 */
package preference.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import text.StringDecoder

class PreferenceProperty<T>(private val key: String, private val defaultValue: T): ReadWriteProperty<KeyValueStore, T> {

    // a property with no key of its own is stored under its name
    private fun keyOf(property: KProperty<*>) = key.ifEmpty { property.name }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: KeyValueStore, property: KProperty<*>): T {
        // Dispatch is on the default value, so a null default or a type outside Int, Long, Float,
        // Boolean and String throws on every read.
        val res: Any? = when (defaultValue) {
            is Int -> thisRef.preferences.getInt(keyOf(property), defaultValue)
            is Long -> thisRef.preferences.getLong(keyOf(property), defaultValue)
            is Float -> thisRef.preferences.getFloat(keyOf(property), defaultValue)
            is Boolean -> thisRef.preferences.getBoolean(keyOf(property), defaultValue)
            is String -> thisRef.preferences.getString(keyOf(property), defaultValue)
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultValue)
        }
        return res as T
    }

    override fun setValue(thisRef: KeyValueStore, property: KProperty<*>, value: T) {
        // Dispatch here is on the assigned value, so assigning null throws even when the default's
        // type is supported.
        when(value) {
            is Int -> thisRef.editor.putInt(keyOf(property), value).commit()
            is Long -> thisRef.editor.putLong(keyOf(property), value).commit()
            is Float -> thisRef.editor.putFloat(keyOf(property), value).commit()
            is Boolean -> thisRef.editor.putBoolean(keyOf(property), value).commit()
            is String -> thisRef.editor.putString(keyOf(property), value).commit()
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
        }

    }
}
