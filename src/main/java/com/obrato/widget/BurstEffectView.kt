/*
 * A tap game that drops waves of bitmap sprites from the top of the view. Each hit sprite turns
 * into a short rising text, bumps a counter, calls a listener and can play a sound. setup must
 * supply a bitmap before start, or spawning stops at once. A main-looper Handler adds sprites and
 * schedules the next wave, so waves keep coming until reset clears its queue. onDraw advances and
 * draws every effect each frame and keeps requesting frames, while onTouchEvent checks effects
 * against the touch.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.random.Random
import text.StringDecoder
import app.textinput.dpToPx

class BurstEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): View(context, attrs, defStyleAttr, defStyleRes) {

    private var bitmap: Bitmap? = null
    var running: Boolean = false
    /**
     * Posting to the main looper means the callbacks that change sprites run on the same UI thread
     * as onDraw and onTouchEvent.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Counts hits since the last start(), which resets it to 0.
     */
    var tapCount: Int = 0
    var onTapListener: (() -> Unit)? = null
    private var soundEnabled: Boolean = false

    private val sprites: MutableList<Effect> = mutableListOf()

    /**
     * This one paint is shared by sprite bitmaps and RisingText. setup sets its colour, and the 22
     * dp text size only affects the text.
     */
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            this.style = Paint.Style.FILL
            this.textSize = 22.dpToPx().toFloat()
        }
    }

    fun reset() {
        this@BurstEffectView.running = false
        // A null token removes every pending post: queued sprite additions and the scheduled next
        // wave, which ends the spawn loop.
        this@BurstEffectView.handler.removeCallbacksAndMessages(null)
        this@BurstEffectView.sprites.clear()
    }

    fun setup(
        bitmap: Bitmap,
        color: Int = -266534,
        soundEnabled: Boolean = true,
        onTap: (() -> Unit)? = null
    ) {
        this.paint.color = color
        this.bitmap = bitmap
        this.onTapListener = onTap
        this.soundEnabled = soundEnabled
    }

    override fun onDraw(canvas: Canvas) {
        // The loop runs over a copy, so removing finished effects from sprites mid-loop does not
        // break iteration. Each effect is updated before it is drawn, and one that finishes in
        // that update is dropped without being drawn.
        mutableListOf<Effect>().apply {
            addAll(sprites)
        }.forEach {
            it.update(canvas)
            if (it.isFinished()) {
                sprites.remove(it)
            } else {
                it.draw(canvas, paint)
            }
        }
        // This requests the next frame unconditionally, so the view redraws continuously even when
        // there are no sprites.
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        mutableListOf<Effect>().apply {
            addAll(sprites)
        }.forEach {
            // Only the first effect that reports a hit is handled, and the event is consumed.
            // RisingText never reports hits, so only sprites can be tapped.
            if (it.isHit(event)) {
                sprites.remove(it)
                tapCount++
                onTapListener?.invoke()
                sprites.add(RisingText(event.x, event.y))
                if (soundEnabled) {
                    playSound(context)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Each call creates a separate player that releases itself on completion. Any exception is
     * printed and swallowed so a failed sound does not disrupt touch handling.
     */
    fun playSound(context: Context) {
        try {
            // create() hands back a player that is already prepared
            MediaPlayer.create(context, R.raw.sound_effect_01).apply {
                setOnCompletionListener { it.release() }
                startPlayer(this)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun startPlayer(player: MediaPlayer) {
        player.start()
    }

    fun start() {
        // Resetting first keeps a repeated start() from leaving an older spawn loop running
        // alongside the new one.
        reset()

        running = true
        tapCount = 0
        spawnSprites()
        invalidate()
    }

    // Drops a shuffled wave of sprites at random delays, then schedules the next wave.
    fun spawnSprites() {
        val bitmap = this.bitmap ?: return

        // nextInt's upper bound is exclusive, so each wave has 3 to 5 sprites. The width is split
        // into n+1 slots, and the whole row is shifted right by a random part of one slot.
        // Example: width 600 and n=4 give a slot of 120. A proportion of 0.1 gives a shift of 60,
        // so x is 60, 180, 300 and 420.
        val numberOfItems = Random.nextInt(3, 6)
        val xOffset = numberOfItems + 1

        val proportion: Float = Random.nextFloat() / xOffset

        val xOffsetDispl = proportion * width

        val offset = width / xOffset.toFloat()

        val wave = ArrayList<BouncingSprite>(numberOfItems)
        repeat(numberOfItems) {
            wave.add(
                BouncingSprite(
                    bitmap = bitmap,
                    originX = xOffsetDispl + offset * it,
                    speedX = 1f,
                    speedY = 10 + Random.nextFloat() * 4,
                    wrap = false
                )
            )
        }

        // Shuffling and delaying each sprite by 0–499 ms makes sprites in a wave appear in random
        // order. The next wave follows 500–999 ms after this call.
        wave.shuffled().forEach {
            handler.postDelayed(
                { sprites.add(it) },
                Random.nextLong(0, 500)
            )
        }
        handler.postDelayed(
            { spawnSprites() },
            Random.nextLong(500, 1000)
        )
    }

    /**
     * onDraw calls update once per frame, then isFinished, then draw if the effect is still live.
     * onTouchEvent calls isHit.
     */
    interface Effect {
        fun update(canvas: Canvas)
        fun draw(canvas: Canvas, paint: Paint)
        fun isHit(event: MotionEvent): Boolean
        fun isFinished(): Boolean
    }

    /**
     * Moves up 2 px per frame and finishes once it is 28 dp above where it started. If 28 dp is 84
     * px, that takes 42 frames.
     */
    class RisingText(
        startX: Float,
        startY: Float
    ) : Effect {

        private var done: Boolean = false

        private var x: Float = startX
        private var y: Float = startY
        private val speed: Float = -2f
        private val stopY: Float = startY - 28.dpToPx()

        override fun update(canvas: Canvas) {
            y += speed
            if (y <= stopY) {
                done = true
            }
        }

        override fun draw(canvas: Canvas, paint: Paint) {
            if (done) {
                return
            }
            // The text is decoded again on every draw.
            canvas.drawText(decodedText(), x, y, paint)
        }

        override fun isHit(event: MotionEvent): Boolean = false

        override fun isFinished(): Boolean = done

        companion object {
            @Suppress("NOTHING_TO_INLINE")
            private inline fun decodedText(): String {
                return StringDecoder.decode(
                    byteArrayOf(
                    ),
                    byteArrayOf(
                    ))
            }
        }
    }

    /**
     * Moves by its speed each frame. When it leaves the canvas it either wraps to the opposite
     * edge or finishes. The right and bottom edges are refreshed at the end of update, so the left
     * and top exit checks and isHit use the bounds from the latest update.
     */
    class BouncingSprite(
        private val bitmap: Bitmap,
        private val originX: Float = 0f,
        private val speedX: Float = 0.5f,
        private val speedY: Float = 8f,
        private val wrap: Boolean = false
    ) : Effect {

        private var finished: Boolean = false

        private val width: Int = bitmap.width
        private val height: Int = bitmap.height

        private var x: Float = originX
        private var y: Float = 0f

        private var right: Float = 0f
        private var bottom: Float = 0f

        override fun update(canvas: Canvas) {
            x += speedX
            // This compares the left edge x, so the sprite finishes only when it is entirely past
            // the right side. Likewise, y must pass the bottom.
            if (speedX > 0 && x > canvas.width) {
                if (wrap) {
                    x = 0f
                } else {
                    finished = true
                }
            }
            if (speedX < 0 && right < 0) {
                if (wrap) {
                    x = canvas.width.toFloat()
                } else {
                    finished = true
                }
            }
            y += speedY
            if (speedY > 0 && y > canvas.height) {
                if (wrap) {
                    y = 0f
                } else {
                    finished = true
                }
            }
            if (speedY < 0 && bottom < 0) {
                if (wrap) {
                    y = canvas.height.toFloat()
                } else {
                    finished = true
                }
            }
            right = x + width
            bottom = y + height
        }

        override fun draw(canvas: Canvas, paint: Paint) {
            if (finished) {
                return
            }
            canvas.drawBitmap(bitmap, x, y, paint)
        }

        override fun isHit(event: MotionEvent): Boolean {
            if (finished) {
                return false
            }
            // Only ACTION_DOWN counts, and the hit box is inclusive on all four sides.
            if (event.action != MotionEvent.ACTION_DOWN) {
                return false
            }
            val touchX = event.x
            val touchY = event.y
            return touchX >= x && touchX <= right && touchY >= y && touchY <= bottom
        }
        override fun isFinished(): Boolean = finished
    }
}
