/*
 * Hooks process startup through a content provider that serves no data. onCreate stores the
 * Application in AppState and then calls initApp. initApp registers a process lifecycle observer
 * that writes foreground state into AppState.foreground and logs it, then initializes
 * ActivityTracker. The query, getType, insert, delete and update overrides return null or 0.
 */
package com.obrato.util_kit

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.obrato.util_kit.app.ApplicationObserver

import text.StringDecoder

import app.AppState

import app.lifecycle.ActivityTracker

class UtilsContentProvider() : ContentProvider() {
    fun initApp(app: Application) {
        // Each resume or pause of the process lifecycle sets AppState.foreground to true or false.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver { isForeground->
            // 在这里处理应用前台/后台切换的逻辑
            AppState.foreground = isForeground
            Log.d(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + isForeground)
        })
        ActivityTracker.init(app)
    }

    override fun onCreate(): Boolean {
        // The cast throws if the provider's context is not an Application, and the provider then
        // fails to load.
        val app = (context as Application)
        AppState.application = app
        initApp(app)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }


    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        return 0
    }
}
