/*
 * Pairs each gradient kind with an integer code, and fromValue returns LINEAR for any unknown
 * code.
 */
package app.shadow.shape

enum class GradientType(val value: Int) {
    LINEAR(0),
    RADIAL(1),
    SWEEP(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): GradientType =
            entries.firstOrNull { it.value == value } ?: LINEAR
    }
}
