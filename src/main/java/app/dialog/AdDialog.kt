/*
 * Builds the exit dialog from its view binding and, on creation, starts loading the placement's
 * native ad into the dialog's container.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.quatatec.ad.AdContainer
import com.quatatec.ad.databinding.AdLayoutExitBinding

// The exit prompt: a native ad of the placement; "exit" finishes the activity, "continue" stays.
class AdDialog(private val activity: Activity, private val placement: String) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AdLayoutExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvContinue.setOnClickListener { dismiss() }
        binding.tvExit.setOnClickListener {
            // The dialog is dismissed before the activity finishes, so its window does not outlive
            // the activity's window and leak.
            dismiss()
            activity.finish()
        }
        AdContainer(placement, binding.exitAdContainer).loadAd()
    }
}
