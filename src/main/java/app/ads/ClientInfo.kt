/*
 * Presents ad UI for a placement, either as a fragment placed into a container of an
 * AppCompatActivity or as an AdDialog.
 */
package app.ads

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.dialog.AdDialog
import com.quatatec.ad.widget.HomeAdFragment

object ClientInfo {
    fun showHomeAdFragment(activity: AppCompatActivity, containerId: Int, placement: String) {
        val fragment = HomeAdFragment.newInstance(placement)
        // replace removes any fragment already in containerId. commitAllowingStateLoss lets the
        // commit run after the activity has saved its state, at the cost of losing the change if
        // that state is later restored.
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }


    fun showDialog(activity: Activity, placement: String) {
        // The dialog is created and shown at once, and no reference to it is kept.
        AdDialog(activity, placement).show()
    }
}
