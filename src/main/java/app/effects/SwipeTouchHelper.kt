/*
 * Adds a horizontal swipe to any view: a touch listener drags translationX within [-maxLeft,
 * maxRight], then settle() snaps it to an edge or back to 0 on release. A press with no offset
 * that ends within the tap timeout becomes performClick(). The listener's closure holds the
 * gesture state and the last settle animator. A new press cancels that animator so a fling can be
 * grabbed mid-flight.
 */
@file:JvmName("SwipeTouchHelper")

package app.effects

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import text.StringDecoder

/**
 * @param maxLeft 最大左滑距离（px）
 * @param maxRight 最大右滑距离（px）
 */
@SuppressLint("ClickableViewAccessibility")
fun View.enableSwipe(maxLeft: Float, maxRight: Float) {
    require(!(maxLeft < 0f || maxRight < 0f)) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    var startX = 0f
    var startY = 0f
    var startTranslationX = 0f
    var startTranslationY = 0f
    var animator: ObjectAnimator? = null
    var isSwiping = false
    var downTime = 0L
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    // Every event returns true, so this view consumes the whole gesture itself.
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                isSwiping = false
                animator?.cancel()
                downTime = System.currentTimeMillis()
                startX = event.rawX
                startY = event.rawY
                startTranslationX = translationX
                startTranslationY = translationY
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves during the tap timeout are ignored, so a quick tap never shifts the view.
                if (System.currentTimeMillis() - downTime > ViewConfiguration.getTapTimeout()) {
                    val deltaX = event.rawX - startX
                    val deltaY = event.rawY - startY

                    // && binds tighter than ||, so the swipe starts only once horizontal motion
                    // dominates and passes the touch slop. After that it stays on for the rest of
                    // the gesture.
                    if (abs(deltaX) >= abs(deltaY) && abs(deltaX) > touchSlop || isSwiping) {
                        isSwiping = true
                    }

                    // Until a swipe is detected, the parent may intercept, for example to scroll
                    // vertically.
                    parent.requestDisallowInterceptTouchEvent(isSwiping)

                    if (isSwiping) {
                        // Example: maxLeft 100, maxRight 50, start 0 and deltaX -150 give -150,
                        // clamped to -100.
                        val newTranslationX = (startTranslationX + deltaX).coerceIn(
                            -maxLeft,
                            maxRight
                        )
                        translationX = newTranslationX
                        return@setOnTouchListener true
                    }
                }

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                // Only a snap returns an animator; a tap keeps the old reference.
                settle(downTime, maxLeft, maxRight)?.let { animator = it }
            }
        }
        return@setOnTouchListener true
    }
}

// Snaps the view to the nearest edge or back to 0; with no offset, a quick tap counts as a click.
private fun View.settle(
    downTime: Long,
    maxLeft: Float,
    maxRight: Float
): ObjectAnimator? {
    if (translationX != 0f) {
        val target = when {
            // The half-way point decides the snap. With maxRight 50, an offset of 30 snaps to 50
            // and 20 snaps back to 0; the left side works the same with -maxLeft.
            translationX > 0f -> if (translationX < maxRight / 2) 0f else maxRight
            else -> if (translationX < -maxLeft / 2) -maxLeft else 0f
        }
        return ObjectAnimator.ofFloat(this, View.TRANSLATION_X, translationX, target).apply {
            start()
        }
    } else {
        val elapsed = System.currentTimeMillis() - downTime
        val tapTimeout = ViewConfiguration.getTapTimeout()
        if (elapsed < tapTimeout) {
            performClick()
        }
    }
    return null
}
