/*
 * Suspends the caller until the given fragment manager reports this dialog fragment as detached,
 * using a lifecycle callback that removes itself on the matching detach.
 */
package com.obrato.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun DialogFragment.awaitFragmentDetached(fm: FragmentManager) = suspendCancellableCoroutine<Unit> { cont ->
    fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f == this@awaitFragmentDetached) {
                // The callback is unregistered before resuming, so a later detach of this fragment
                // does not reach the continuation again.
                fm.unregisterFragmentLifecycleCallbacks(this)
                cont.resume(Unit)
            }
        }
    }, false)
}
