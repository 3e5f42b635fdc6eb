/*
 * Plays the keyboard-tap haptic on the activity's decor view, following the system's haptic
 * setting.
 */
package util

import android.app.Activity
import android.view.HapticFeedbackConstants

object KeyFeedback {
    fun perform(activity: Activity) {
        activity.window.decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
