/*
 * Short toasts plus installed-app checks, launching and icon lookup, all through the application
 * context taken from AppStateHelper.
 */
package app.imagebackup

import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.Toast
import app.AppStateHelper
import app.textinput.isPackageInstalled

/** Toasts and the installed-app helpers of the Home shortcuts, on the application context. */
object ToastUtils {
    /**
     * Read on every access, so these helpers work only once the Application has been recorded.
     */
    private val context get() = AppStateHelper.application

    fun show(msg: CharSequence) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

    fun showToast(msg: CharSequence) = show(msg)

    fun isInstalled(pkg: String): Boolean = context.packageManager.isPackageInstalled(pkg)

    fun launchApp(pkg: String) {
        // When there is no launch intent, because the app is absent or has no launcher activity,
        // nothing happens.
        val intent = context.packageManager.getLaunchIntentForPackage(pkg) ?: return
        // NEW_TASK is needed because the application context is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun getAppIcon(pkg: String): Drawable? =
        try { context.packageManager.getApplicationIcon(pkg) } catch (e: Exception) { null }

    fun getIconDrawable(pkg: String): Drawable? = getAppIcon(pkg)
}
