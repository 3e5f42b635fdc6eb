/*
 * Gives typed access to the business native ad layout, whose root is itself an ATNativeAdView
 * wrapping an included self-render layout. inflate builds the tree and calls bind. bind uses the
 * root as nativeAdView and finds the included view by id. It then hands that view to
 * LayoutNativeSelfBinding.bind, so the nested children are reached through one sub-binding field.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.quatatec.ad.R;

import text.StringDecoder;

public final class LayoutBusinessNativeAdBinding implements ViewBinding {
    @NonNull
    private final ATNativeAdView rootView;
    /**
     * Holds the same object as rootView, since bind casts the root into both fields.
     */
    @NonNull
    public final ATNativeAdView nativeAdView;
    @NonNull
    public final LayoutNativeSelfBinding nativeSelfrenderView;

    private LayoutBusinessNativeAdBinding(@NonNull ATNativeAdView rootView,
            @NonNull ATNativeAdView nativeAdView,
            @NonNull LayoutNativeSelfBinding nativeSelfrenderView) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.nativeSelfrenderView = nativeSelfrenderView;
    }

    @Override
    @NonNull
    public ATNativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBusinessNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets it supply layout params. Attaching is left to the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layoutBusinessNativeAd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessNativeAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with a
            // ClassCastException before any id is checked.
            ATNativeAdView nativeAdView = (ATNativeAdView) rootView;

            id = R.id.nativeSelfRenderView;
            View nativeSelfrenderView = ViewBindings.findChildViewById(rootView, id);
            if (nativeSelfrenderView == null) {
                break missingId;
            }
            // The nested bind checks its own ten children and throws with whichever of those ids
            // is missing. A failure here therefore names a view inside the included layout, not
            // nativeSelfRenderView.
            LayoutNativeSelfBinding binding_nativeSelfrenderView = LayoutNativeSelfBinding.bind(nativeSelfrenderView);

            return new LayoutBusinessNativeAdBinding((ATNativeAdView) rootView, nativeAdView,
                    binding_nativeSelfrenderView);
        }
        // Reached only when the included view itself is absent, so the message always ends with
        // the resource name of nativeSelfRenderView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
