/*
 * A fragment that inflates whichever layout id newInstance stored in its arguments. The companion
 * show and dismiss helpers find the fragment through one fixed tag, so a FragmentManager tracks at
 * most one loading fragment. show reuses and reveals an existing one; otherwise it adds a new one
 * to the container. The bundle key written in newInstance must match the key read in onCreateView.
 */
package com.obrato.vm_action.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.obrato.vm_action.R

import text.StringDecoder

class FragmentActionLoading : Fragment() {

    companion object {
        fun newInstance(resId: Int): FragmentActionLoading {
            return FragmentActionLoading().apply {
                arguments = bundleOf(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()) to resId)
            }
        }

        val tag: String
            get() = FragmentActionLoading::class.java.simpleName

        fun show(
            fragmentManager: FragmentManager,
            @IdRes container: Int,
            @LayoutRes resId: Int = R.layout.vm_action_loading,
        ) {
            // When a fragment with this tag already exists, the container and resId passed here
            // are ignored.
            fragmentManager.findFragmentByTag(tag)?.also { fragment ->
                fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
            } ?: newInstance(resId).also { fragment ->
                fragmentManager.beginTransaction().add(container, fragment, tag).show(fragment)
                    .commitAllowingStateLoss()
            }
        }

        fun dismiss(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(tag)?.also { fragment ->
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // requireArguments throws unless the fragment was built with newInstance; attachToRoot is
        // false because the FragmentManager attaches the view.
        return inflater.inflate(requireArguments().getInt(StringDecoder.decode(byteArrayOf(),
            byteArrayOf())), container, false)
    }
}
