/*
 * Random.nextInt(100) draws a value from 0 to 99, so a rate of 30 gives true about 30% of the
 * time; 0 never gives true, and 100 or more always does.
 */
package rate

import kotlin.random.Random

object RateUtils {
    // rate is a percentage chance from 0 to 100
    fun hit(rate: Int): Boolean = Random.nextInt(100) < rate
}
