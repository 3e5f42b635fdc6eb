/*
 * A property delegate that builds its LiveData on the first read and caches it, so every later
 * read returns the same object with the value from that first read.
 */
package app.extras

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A LiveData holding the activity's intent extra [extraName], or [defaultValue] when absent.
 */
class ExtraLiveData<T>(
    private val extraName: String,
    private val defaultValue: T?
) : ReadOnlyProperty<Activity, MutableLiveData<T>> {
    private var liveData: MutableLiveData<T>? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): MutableLiveData<T> =
        liveData ?: MutableLiveData((thisRef.intent?.getIntentExtra<T>(extraName) ?: defaultValue) as T)
            .also { liveData = it }
}
