/*
 * Resolves a ClientInfo that is an activity or a fragment to its host activity or fragment
 * manager, and launches activities whose result goes to a callback. startActivity builds an
 * explicit intent with extras and hands it to startActivityForResult. That function raises the
 * shared request code in ResultRegistry, adds a headless ResultFragment to run the launch, and
 * removes the fragment once the callback has run.
 */
package app.fragment

import android.app.Activity
import android.content.Intent

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.extras.ResultFragment
import app.extras.ResultRegistry

import client.ClientInfo
import text.StringDecoder

/**
 * A fragment that is not attached makes requireActivity throw; client types other than these two
 * give null.
 */
fun getActivity(client: ClientInfo): FragmentActivity? {
    return when (client) {
        is FragmentActivity -> client
        is Fragment -> client.requireActivity()
        else -> null
    }
}

/**
 * Launches [intent] through a [ResultFragment] that is removed again once the callback has run.
 */
fun startActivityForResult(client: ClientInfo, intent: Intent, callback: ((Intent?) -> Unit)? = null) {
    // If no activity can be resolved, nothing is launched and the callback is never called.
    val activity = getActivity(client) ?: return

    val resultFragment = ResultFragment()
    // The counter is raised before the launch so each launch gets a new code, e.g. from 5 to 6.
    ResultRegistry.requestCode = ResultRegistry.requestCode + 1

    resultFragment.launch(ResultRegistry.requestCode, intent) {
        callback?.invoke(it)
        // The fragment is removed only inside the callback, so it stays attached until the result
        // arrives.
        activity.fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
    }

    activity.fragmentManager.beginTransaction().add(resultFragment, ResultFragment::class.java.name).commitAllowingStateLoss()
}

inline fun <reified T: Activity> startActivity(
    client: ClientInfo, 
    vararg args: Pair<String, Any?>,
    noinline callback: ((Intent?) -> Unit)? = null) {
    val intent = Intent(getActivity(client), T::class.java)
    // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold.
    intent.putExtras(bundleOf(*args))
    startActivityForResult(client, intent, callback)
}

fun pressBack(client: ClientInfo) {
    // Other client types are ignored.
    when (client) {
        is FragmentActivity -> client.onBackPressed()
        is Fragment -> client.requireActivity().onBackPressed()
    }
}

fun getFragmentManagerOf(client: ClientInfo): FragmentManager {
    return when (client) {
        is FragmentActivity -> client.supportFragmentManager
        is Fragment -> client.childFragmentManager
        else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}

/**
 * The distinct JVM name avoids a clash with the top-level function, which has the same static
 * signature.
 */
@JvmName("fragmentManagerOfReceiver")
fun ClientInfo.getFragmentManagerOf(): FragmentManager = getFragmentManagerOf(this)
