/*
 * getIcons returns a new list of the four launcher mipmap ids on each call, in a fixed order with
 * the default icon first.
 */
package icons

import com.zennerel.force.R

/** The launcher icons to choose from; each has an activity-alias of the launcher, the first enabled. */
object Entry {
    fun getIcons(): List<Int> = listOf(R.mipmap.ic_launcher, R.mipmap.ic_icon_1, R.mipmap.ic_icon_2, R.mipmap.ic_icon_3)
}
