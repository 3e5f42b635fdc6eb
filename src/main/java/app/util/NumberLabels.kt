/*
 * Turns an index into a label: 1 through 10 read the lazy list, and any other value becomes its
 * decimal digits.
 */
package app.util

internal object NumberLabels {
    val labels by lazy {
        listOf<String>()
    }

    @JvmStatic
    fun labelOf(index: Int): String {
        return if (index in 1..10) labels[index - 1] else index.toString()
    }
}
