/*
 * WithdrawView is a FrameLayout that inflates its withdraw layout into itself and exposes the
 * inflated icon, balance text, withdraw view and root background. The balance property reads and
 * writes the balance TextView's text directly.
 */
package app.effects

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusLinearLayout
import com.obrato.widget.databinding.WidgetLayoutWithdrawBinding

class WithdrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated root as this view's child.
     */
    private val binding = WidgetLayoutWithdrawBinding.inflate(LayoutInflater.from(context), this, true)

    val icon: ImageView
        get() = binding.icon

    val tvBalance: TextView
        get() = binding.tvBalance

    val tvWithdraw: View
        get() = binding.tvWithdraw

    val bg: RadiusLinearLayout
        get() = binding.root

    var balance: String
        get() = binding.tvBalance.text.toString()
        set(value) {
            binding.tvBalance.text = value
        }
}
