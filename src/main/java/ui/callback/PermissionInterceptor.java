package ui.callback;

import android.content.Context;

import androidx.annotation.Nullable;

import config.InterceptOptions;

import model.ResultInfo;

public interface PermissionInterceptor {
    boolean intercept(Context ctx,
                      @Nullable ResultInfo info,
                      InterceptOptions permissionType,
                      int resultCode);
}
