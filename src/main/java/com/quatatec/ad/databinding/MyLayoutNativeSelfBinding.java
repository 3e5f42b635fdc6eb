/*
 * Binds the children of a native-ad layout whose root is a RelativeLayout, exposing eleven child
 * views as public final fields. Both inflate overloads inflate the layout, attach it to a parent
 * only when asked, and pass the root to bind. bind looks up every child by id in a fixed order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first id that was not found.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.quatatec.ad.R;

import text.StringDecoder;

/**
 * View Binding: R.layout.myLayoutNativeSelf
 */
public final class MyLayoutNativeSelfBinding implements ViewBinding {

    /**
     * getRoot returns this. bind casts the view it is given to RelativeLayout, so that view must
     * be the layout's root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View nativeAdClickArea;
    @NonNull
    public final ImageView nativeAdClose;
    @NonNull
    public final FrameLayout nativeAdContentImageArea;
    @NonNull
    public final TextView nativeAdDesc;
    @NonNull
    public final TextView nativeAdFrom;
    @NonNull
    public final FrameLayout nativeAdImage;
    @NonNull
    public final TextView nativeAdInstallBtn;
    @NonNull
    public final ATNativeImageView nativeAdLogo;
    @NonNull
    public final FrameLayout nativeAdLogoContainer;
    @NonNull
    public final TextView nativeAdTitle;
    /**
     * Filled from the view with id nativeSelfAdLogo, whose casing differs from this field's name.
     */
    @NonNull
    public final ImageView nativeSelfAdlogo;

    /**
     * Private, so bind is the only caller, and bind calls it only after all eleven lookups
     * succeed. Every field is therefore non-null.
     */
    private MyLayoutNativeSelfBinding(@NonNull RelativeLayout rootView,
            @NonNull View nativeAdClickArea,
            @NonNull ImageView nativeAdClose,
            @NonNull FrameLayout nativeAdContentImageArea,
            @NonNull TextView nativeAdDesc,
            @NonNull TextView nativeAdFrom,
            @NonNull FrameLayout nativeAdImage,
            @NonNull TextView nativeAdInstallBtn,
            @NonNull ATNativeImageView nativeAdLogo,
            @NonNull FrameLayout nativeAdLogoContainer,
            @NonNull TextView nativeAdTitle,
            @NonNull ImageView nativeSelfAdlogo) {
        this.rootView = rootView;
        this.nativeAdClickArea = nativeAdClickArea;
        this.nativeAdClose = nativeAdClose;
        this.nativeAdContentImageArea = nativeAdContentImageArea;
        this.nativeAdDesc = nativeAdDesc;
        this.nativeAdFrom = nativeAdFrom;
        this.nativeAdImage = nativeAdImage;
        this.nativeAdInstallBtn = nativeAdInstallBtn;
        this.nativeAdLogo = nativeAdLogo;
        this.nativeAdLogoContainer = nativeAdLogoContainer;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeSelfAdlogo = nativeSelfAdlogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyLayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from XML are not generated, and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a parent is used only to generate the root's
        // layout parameters. Attaching is done separately below.
        View root = inflater.inflate(R.layout.myLayoutNativeSelf, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyLayoutNativeSelfBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup tried, so after a break it names the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path after it. Reaching
        // the return inside means every lookup succeeded.
        missingId: {
            id = R.id.nativeAdClickArea;
            // Lookups run in field order, and the first missing view stops the search. For
            // example, if nativeAdDesc is absent, id ends as R.id.nativeAdDesc and the later ids
            // are never checked.
            View nativeAdClickArea = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdClickArea == null) {
                break missingId;
            }

            id = R.id.nativeAdClose;
            ImageView nativeAdClose = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdClose == null) {
                break missingId;
            }

            id = R.id.nativeAdContentImageArea;
            FrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContentImageArea == null) {
                break missingId;
            }

            id = R.id.nativeAdDesc;
            TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdDesc == null) {
                break missingId;
            }

            id = R.id.nativeAdFrom;
            TextView nativeAdFrom = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdFrom == null) {
                break missingId;
            }

            id = R.id.nativeAdImage;
            FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdImage == null) {
                break missingId;
            }

            id = R.id.nativeAdInstallBtn;
            TextView nativeAdInstallBtn = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdInstallBtn == null) {
                break missingId;
            }

            id = R.id.nativeAdLogo;
            // The generic result is cast to the ad SDK's ATNativeImageView on assignment. A view
            // with this id but another class throws ClassCastException instead of reaching the
            // missing-id path.
            ATNativeImageView nativeAdLogo = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLogo == null) {
                break missingId;
            }

            id = R.id.nativeAdLogoContainer;
            FrameLayout nativeAdLogoContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLogoContainer == null) {
                break missingId;
            }

            id = R.id.nativeAdTitle;
            TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            id = R.id.nativeSelfAdLogo;
            ImageView nativeSelfAdlogo = ViewBindings.findChildViewById(rootView, id);
            if (nativeSelfAdlogo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a root that is not a
            // RelativeLayout.
            return new MyLayoutNativeSelfBinding((RelativeLayout) rootView, nativeAdClickArea,
                    nativeAdClose, nativeAdContentImageArea, nativeAdDesc, nativeAdFrom,
                    nativeAdImage, nativeAdInstallBtn, nativeAdLogo, nativeAdLogoContainer,
                    nativeAdTitle, nativeSelfAdlogo);
        }
        // Turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix followed by the missing view's resource name.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
