/*
 * Activity property delegate that reads an intent extra on first access and keeps it in memory;
 * setting the property only replaces that cached copy, not the intent.
 */
package app.extras

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads the activity's intent extra [extraName] once and caches it; falls back to [defaultValue].
 */
class ExtraDelegate<T>(
    private val extraName: String,
    private val defaultValue: T?
) : ReadWriteProperty<Activity, T> {
    private var cachedValue: T? = null

    override fun getValue(
        thisRef: Activity,
        property: KProperty<*>
    ): T {
        // A null result is not kept, so reads repeat the intent lookup until a non-null extra,
        // default or assignment gets stored.
        return (cachedValue ?: thisRef.intent?.getIntentExtra<T>(extraName)
        ?.also { cachedValue = it }
        ?: defaultValue.also { cachedValue = it }) as T
    }

    override fun setValue(
        thisRef: Activity,
        property: KProperty<*>,
        value: T
    ) {
        cachedValue = value
    }
}
