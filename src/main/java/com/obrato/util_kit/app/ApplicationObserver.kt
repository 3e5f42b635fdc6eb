/*
 * Turns lifecycle resume and pause events into one boolean callback, true on ON_RESUME and false
 * on ON_PAUSE.
 */
package com.obrato.util_kit.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ApplicationObserver(val callback: (isForeground: Boolean) -> kotlin.Unit):
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        callback(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        callback(false)
    }
}
