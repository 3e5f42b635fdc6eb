/*
 * Delegates to RateUtils.hit, so every call makes a new, independent random draw.
 */
package report

import rate.RateUtils

object Entry {
    // rate is a percentage chance from 0 to 100
    fun isEnabled(rate: Int): Boolean = RateUtils.hit(rate)
}
