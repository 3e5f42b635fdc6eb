/*
 * Wraps the shared wallpaper overlay layout, which binds no child views, so the binding holds just
 * the ConstraintLayout root returned by getRoot.
 */
package com.obrato.common_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrato.common_app.R;

import text.StringDecoder;

public final class WallpaperOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private WallpaperOverlayBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no parent layout params until
        // a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallpaperOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallpaperOverlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallpaperOverlayBinding bind(@NonNull View rootView) {
        // This guard checks only the root, throwing NullPointerException with a decoded message. A
        // non-null root of another type instead fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return new WallpaperOverlayBinding((ConstraintLayout) rootView);
    }
}
