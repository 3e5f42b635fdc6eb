package bean

import android.graphics.drawable.Drawable

import java.io.Serializable

/**
 * The icon field is transient, so Java serialization leaves it out.
 */
data class AppBean(
    val appName: String,
    val appPackageName: String,
    @Transient val icon: Drawable,
    val isAdd: Boolean
) : Serializable
