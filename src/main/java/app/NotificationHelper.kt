/*
 * Creates a Notification.Builder that works on every API level. On Android 8.0 (API 26) and later
 * it first registers a channel with the given id, name and importance and ties the builder to that
 * id. Earlier versions use the constructor that takes no channel.
 */
package app

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object NotificationHelper {

    @JvmStatic
    @JvmOverloads
    @SuppressLint("InlinedApi")
    fun createBuilder(ctx: Context, id: String, name: String, importance: Int = NotificationManager.IMPORTANCE_DEFAULT): Notification.Builder {
        val builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created before the builder so that notifications built with this id
            // have a channel. Creating it again with an existing id does not change its
            // importance.
            createChannel(ctx, id, name, importance)
            builder = Notification.Builder(ctx, id)
        } else {
            builder = Notification.Builder(ctx)
        }
        return builder
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.O)
    fun createChannel(ctx: Context, id: String, name: String, importance: Int) {
        val channel = NotificationChannel(id, name, importance)
        val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.createNotificationChannel(channel)
    }
}
