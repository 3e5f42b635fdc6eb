/*
 * Scrolls comment views built by a ViewProvider from right to left across this FrameLayout. After
 * start, a main-looper handler ticks every commentDiff ms. Each tick asks the provider for a view,
 * places it at a fixed or random vertical offset and starts a linear animator lasting
 * commentDuration. Running animators are kept in a map keyed by the view's hash code so that
 * pause, resume and clear can reach them, and an animator that ends removes its view. Nothing
 * appears until start is called.
 */
package app.effects

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class DanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Entries are added in addComment and removed when an animation ends or by clearComments.
     */
    private val animators = ConcurrentHashMap<Int, ObjectAnimator>()              // 动画映射表
    private val tickMessage = 1001                             // 动画更新命令
    private var position = 0                                   // 创建评论计数器
    private var viewProvider: ViewProvider? = null         // 弹幕构造者对象
    var commentDiff: Long = 1000                               // 评论创建时间差
    var commentDuration: Long = 3000                           // 评论持续时间
    var mTopMargin = -1                                        // 弹幕内容靠上边距
    private var paused = false                                 // 是否处于暂停状态

    fun pause() {
        paused = true
        animators.forEach { it.value.pause() }
    }

    fun clearComments() {
        // Stops ticking first, so no new comment is queued while the existing views are cancelled
        // and removed.
        handler.removeCallbacksAndMessages(null)
        paused = true
        animators.forEach {
            it.value.cancel()
        }
        this.removeAllViews()
        animators.clear()
    }

    fun resume() {
        paused = false
        animators.forEach {
            it.value.resume()
        }
    }

    fun start(
        viewProvider: ViewProvider,
        commentDiff: Long = 2000,
        commentDuration: Long = 5000,
        topMargin: Int = -1
    ) {
        // Clears the previous run, so calling start again restarts ticking from position 0 instead
        // of adding a second message loop.
        clearComments()
        this.viewProvider = viewProvider
        this.commentDiff = commentDiff
        this.commentDuration = commentDuration
        this.paused = false
        this.position = 0
        this.mTopMargin = topMargin
        handler.sendEmptyMessageDelayed(tickMessage, commentDiff)
    }

    private fun addComment(position: Int) {
        // The handler keeps rescheduling while paused, so ticks that arrive during a pause are
        // skipped rather than queued.
        if (paused) return
        val contentView = viewProvider?.createView(position)
            ?: throw Exception(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // UNSPECIFIED 模式的测量规格
        contentView.measure(536870911, 536870911)
        val consumeWidth = contentView.measuredWidth
        val consumeHeight = contentView.measuredHeight
        // 决定弹幕位置
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Only a positive margin is fixed; 0 or -1 picks a random one, e.g. height 200 and
            // view height 50 give nextInt(0, 150), so 0 to 149. A view taller than the container
            // gets bound 1 and therefore margin 0.
            if (mTopMargin > 0) this.topMargin = mTopMargin
            else this.topMargin = Random.nextInt(0, (this@DanmakuView.height - consumeHeight).coerceAtLeast(1))
        }

        addView(contentView, layoutParams)

        // The view starts just past the right edge and ends fully past the left. Every comment has
        // the same duration, so a wider view moves faster.
        val animator = ObjectAnimator
            .ofFloat(
                contentView,
                View.TRANSLATION_X,
                width.toFloat(),
                -consumeWidth.toFloat()
            )
            .apply {
                this.duration = commentDuration
                this.interpolator = LinearInterpolator()
            }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                removeView(contentView)
                // Cancelled animators do not run this removal; clearComments removes their views
                // and map entries itself.
                animators.remove(contentView.hashCode())
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animator.start()
        animators[contentView.hashCode()] = animator
    }

    /**
     * Pausing on hidden windows and resuming on visible ones ties scrolling to window visibility.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) resume()
        else pause()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    interface ViewProvider {
        fun createView(position: Int): View
    }

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // The first tick after start yields position 1, and the counter wraps from
            // Int.MAX_VALUE back to 0.
            position = if (position == Int.MAX_VALUE) 0 else position + 1
            addComment(position)
            sendEmptyMessageDelayed(tickMessage, commentDiff)
        }
    }
}
