/*
 * Intercepts with a Context, an optional media item that may be null, the selector config and a
 * result code, and returns a boolean.
 */
package ui.callback;

import android.content.Context;

import androidx.annotation.Nullable;

import com.luck.picture.lib.config.SelectorConfig;

import com.luck.picture.lib.entity.LocalMedia;

public interface PermissionInterceptor {
    boolean intercept(Context ctx,
                      @Nullable LocalMedia info,
                      SelectorConfig permissionType,
                      int resultCode);
}
