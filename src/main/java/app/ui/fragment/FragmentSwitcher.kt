/*
 * Keeps one visible fragment among tagged fragments in a single container. Missing fragments come
 * from the factory, and the others are toggled with show and hide rather than replaced. Shown
 * fragments are capped at RESUMED and hidden ones at STARTED. currentTag records the last shown
 * tag, and remove or removeTags clears it.
 */
package app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class FragmentSwitcher(
        private val fragmentManager: FragmentManager,
        private val containerId: Int,
        private val fragmentFactory: (fragmentName: String) -> Fragment = DEFAULT_FACTORY
) {

    private val logTag = text.StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var currentTag: String? = null
        private set

    fun show(tag: String,tagsToHide: List<String>, args: Bundle? = null) {
        // The target tag must itself appear in tagsToHide; otherwise the call only logs and
        // returns.
        if (!tagsToHide.contains(tag)) {
            Log.d(logTag, text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag + text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        if (fragmentManager.isStateSaved) {
            Log.d(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // Showing the current tag again does nothing, so args passed in that call are not applied.
        if (currentTag == tag) return

        val ft = fragmentManager.beginTransaction()

        // A fragment already in the manager is reused; only a new one from the factory is added
        // under tag, so repeated shows never duplicate it.
        val fragment = fragmentManager.findFragmentByTag(tag) ?: fragmentFactory(tag) .also {
            ft.add(containerId, it, tag)
        }

        if (args != null) {
            fragment.arguments = args
        }

        fragmentManager.fragments.forEach {
            if (TextUtils.equals(it.tag, tag)) {
                ft.setMaxLifecycle(it, Lifecycle.State.RESUMED)
                ft.show(it)
            } else {
                // Fragments whose tag is not in tagsToHide, including untagged ones, keep their
                // visibility and lifecycle cap.
                if (!tagsToHide.contains(it.tag)) return@forEach
                ft.setMaxLifecycle(it, Lifecycle.State.STARTED)
                ft.hide(it)
            }
        }
        ft.commitAllowingStateLoss()
        currentTag = tag
    }

    fun remove(tag: String) {
        if (fragmentManager.isStateSaved) return
        fragmentManager.findFragmentByTag(tag)?.also {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            if (currentTag == tag) currentTag = null
        }
    }

    fun removeTags(validateTags: List<String>) {
        if (fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction().apply {
            fragmentManager.fragments.forEach {
                if (!validateTags.contains(it.tag)) return@forEach
                remove(it)
            }
            commitAllowingStateLoss()
            currentTag = null
        }
    }
    fun getCurrentFragment() = fragmentManager.findFragmentByTag(currentTag)
}
