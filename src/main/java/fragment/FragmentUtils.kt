/*
 * Wraps the top-level app.fragment.getFragmentManagerOf in an object; each call just passes the
 * client through.
 */
package fragment

import client.ClientInfo

/**
 * The fragment-manager helper of app/fragment/FragmentUtils.kt in the form its Java-style callers use.
 */
object FragmentUtils {
    fun getFragmentManagerOf(client: ClientInfo) = app.fragment.getFragmentManagerOf(client)
}
