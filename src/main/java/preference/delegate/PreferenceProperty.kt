package preference.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import text.StringDecoder

class PreferenceProperty<T>(private val key: String, private val defaultValue: T): ReadWriteProperty<KeyValueStore, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: KeyValueStore, property: KProperty<*>): T {
        val res: Any? = when (defaultValue) {
            is Int -> thisRef.preferences.getInt(key, defaultValue)
            is Long -> thisRef.preferences.getLong(key, defaultValue)
            is Float -> thisRef.preferences.getFloat(key, defaultValue)
            is Boolean -> thisRef.preferences.getBoolean(key, defaultValue)
            is String -> thisRef.preferences.getString(key, defaultValue)
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + defaultValue)
        }
        return res as T
    }

    override fun setValue(thisRef: KeyValueStore, property: KProperty<*>, value: T) {
        when(value) {
            is Int -> thisRef.editor.putInt(key, value).commit()
            is Long -> thisRef.editor.putLong(key, value).commit()
            is Float -> thisRef.editor.putFloat(key, value).commit()
            is Boolean -> thisRef.editor.putBoolean(key, value).commit()
            is String -> thisRef.editor.putString(key, value).commit()
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
        }

    }
}
