package app.screenshot

import android.view.MotionEvent
import android.view.View

/**
 * Checks whether a touch falls inside a view's rectangle as it is placed on screen, with the edges
 * included.
 */
object ViewHitTester {

    fun isTouchInside(view: View?, event: MotionEvent): Boolean {
        view ?: return false
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        val viewOnScreenX = viewLocation[0]
        val viewOnScreenY = viewLocation[1]
        // A view at screen (100, 200) that is 50×40 accepts x from 100 to 150 and y from 200 to
        // 240. A null view returns false.
        return event.x >= viewOnScreenX && event.x <= viewOnScreenX + view.width
            && event.y >= viewOnScreenY && event.y <= viewOnScreenY + view.height
    }
}
