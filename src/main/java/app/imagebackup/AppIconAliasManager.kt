/*
 * Switches the launcher icon by toggling activity-alias components, one per entry of
 * Entry.getIcons, each named by its index.
 */
package app.imagebackup

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import icons.Entry

/** Enables the launcher activity-alias of one icon (index into [Entry.getIcons]) and disables the others. */
object AppIconAliasManager {
    private fun aliasName(index: Int) = "com.zennerel.phase.IconAlias$index"

    fun switchIconAlias(context: Context, index: Int) {
        // Every alias is set on each call, so at most the chosen one stays enabled. An index
        // outside the icon list disables them all.
        Entry.getIcons().indices.forEach {
            val state = if (it == index) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            // DONT_KILL_APP keeps the running process alive while the component states change.
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context.packageName, aliasName(it)), state, PackageManager.DONT_KILL_APP
            )
        }
    }
}
