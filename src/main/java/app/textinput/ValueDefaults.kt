/*
 * Extensions that replace null receivers with fallbacks, zero values or a thrown error.
 */
package app.textinput

import text.StringDecoder

fun <T> T?.firstNonNull(fallback: T): T {
    return if (this != null) this
    else fallback
}

fun String?.nullToEmpty(): String {
    return this ?: ""
}

fun Boolean?.orFalse(): Boolean {
    return if (this != null) this
    else false
}

fun <T : Any> T?.require(name: String): T {
    // Throws IllegalStateException with a message built around the given name.
    return this ?: error(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
}

fun Short?.orZero(): Short {
    return if (this != null) this else 0
}

fun String?.ifBlank(fallback: String): String {
    // Whitespace-only text counts as blank and also gets the fallback.
    return if (!this.isNullOrBlank()) this else fallback
}

fun Int?.orZero(): Int {
    return this ?: 0
}

fun Long?.orZero(): Long {
    return this ?: 0L
}

fun Char?.orDefault(): Char {
    // Null maps to the NUL character, code 0.
    return this ?: '\u0000'
}

fun Float?.orZero(): Float {
    return this ?: 0f
}

fun Byte?.orZero(): Byte {
    return this ?: 0
}

fun Double?.orZero(): Double {
    return this ?: 0.0
}
