/*
 * Closes itself right after creation, first wiping the app's user data through ActivityManager if
 * the launching intent carries one decoded action.
 */
package com.obrato.common_app.ui.debug

import android.app.Activity
import android.app.ActivityManager
import android.os.Bundle
import text.StringDecoder

class UActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears this app's user data when launched with the expected action
        if (intent.action == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            (getSystemService(ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
            finish()
        } else {
            // Any other action, null included, closes the activity and leaves the data untouched.
            finish()
        }
    }
}
