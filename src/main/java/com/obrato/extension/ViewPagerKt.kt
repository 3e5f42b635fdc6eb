/*
 * Turns ViewPager's page-change listener into one lambda that gets the selected position and
 * ignores scroll events.
 */
package com.obrato.extension

import androidx.viewpager.widget.ViewPager

fun ViewPager.setOnPageSelectedListener(listener: (pos: Int) -> Unit) {
    // Each call adds another listener rather than replacing the previous one.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            listener(position)
        }
    })
}
