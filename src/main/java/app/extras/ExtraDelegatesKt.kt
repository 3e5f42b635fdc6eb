/*
 * Shortcuts that build the extra delegates, with a null default unless one is given, plus a
 * generic lookup of one intent extra.
 */
package app.extras

fun <T> extraLiveData(extraName: String) = ExtraLiveData<T>(extraName, null)

fun <T> extraDelegate(extraName: String) = ExtraDelegate<T>(extraName, null)

fun <T> extraDelegateWithDefault(extraName: String, defaultValue: T) =
    ExtraDelegate(extraName, defaultValue)

fun <T> extraLiveDataWithDefault(extraName: String, defaultValue: T) =
    ExtraLiveData(extraName, defaultValue)

/**
 * Returns null when the intent has no extras bundle; the cast is unchecked, so a wrong type fails
 * later at the caller.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> android.content.Intent.getIntentExtra(extraName: String): T? = extras?.get(extraName) as T?
