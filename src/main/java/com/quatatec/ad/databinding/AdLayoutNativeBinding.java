/*
 * Gives typed access to the eleven child views of the native ad layout: card, close frame and
 * icon, countdown text, express container, logo, image areas, title, description and install
 * button. Either inflate overload builds the tree from the layout resource and hands its root to
 * bind. bind looks up the children one at a time in a fixed order. It returns one immutable
 * holder, or throws a NullPointerException naming the first id it did not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.quatatec.ad.R;
import com.quatatec.ad.widget.NativeAdContainer;

import text.StringDecoder;

public final class AdLayoutNativeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView card;
    @NonNull
    public final FrameLayout closeLayout;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView countDownView;
    /**
     * The value bind finds is assigned to this project type, so the view with this id must be a
     * NativeAdContainer or bind throws a ClassCastException. The same holds for logoView and
     * ATNativeImageView.
     */
    @NonNull
    public final NativeAdContainer expressLayout;
    @NonNull
    public final ATNativeImageView logoView;
    @NonNull
    public final FrameLayout nativeAdContentImageArea;
    @NonNull
    public final TextView nativeAdDesc;
    @NonNull
    public final FrameLayout nativeAdImage;
    @NonNull
    public final TextView nativeAdInstallBtn;
    @NonNull
    public final TextView nativeAdTitle;

    private AdLayoutNativeBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView card,
            @NonNull FrameLayout closeLayout,
            @NonNull ImageView closeView,
            @NonNull TextView countDownView,
            @NonNull NativeAdContainer expressLayout,
            @NonNull ATNativeImageView logoView,
            @NonNull FrameLayout nativeAdContentImageArea,
            @NonNull TextView nativeAdDesc,
            @NonNull FrameLayout nativeAdImage,
            @NonNull TextView nativeAdInstallBtn,
            @NonNull TextView nativeAdTitle) {
        this.rootView = rootView;
        this.card = card;
        this.closeLayout = closeLayout;
        this.closeView = closeView;
        this.countDownView = countDownView;
        this.expressLayout = expressLayout;
        this.logoView = logoView;
        this.nativeAdContentImageArea = nativeAdContentImageArea;
        this.nativeAdDesc = nativeAdDesc;
        this.nativeAdImage = nativeAdImage;
        this.nativeAdInstallBtn = nativeAdInstallBtn;
        this.nativeAdTitle = nativeAdTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdLayoutNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps default layout params and is not added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdLayoutNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent passed here supplies layout params only. Attaching happens in the addView
        // below, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adLayoutNative, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdLayoutNativeBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a check breaks out of the labeled block,
        // id names exactly the view that was missing.
        int id;
        missingId: {
            // Lookups run in field order starting with card. If several views are missing, the
            // error reports card before any later one, and the later ones are never searched.
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.closeLayout;
            FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeLayout == null) {
                break missingId;
            }

            id = R.id.closeView;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.countDownView;
            TextView countDownView = ViewBindings.findChildViewById(rootView, id);
            if (countDownView == null) {
                break missingId;
            }

            id = R.id.expressLayout;
            NativeAdContainer expressLayout = ViewBindings.findChildViewById(rootView, id);
            if (expressLayout == null) {
                break missingId;
            }

            id = R.id.logoView;
            ATNativeImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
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

            id = R.id.nativeAdTitle;
            TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root cast to RelativeLayout
            // throws a ClassCastException if the layout's root is of another type.
            return new AdLayoutNativeBinding((RelativeLayout) rootView, card, closeLayout, closeView,
                    countDownView, expressLayout, logoView, nativeAdContentImageArea, nativeAdDesc,
                    nativeAdImage, nativeAdInstallBtn, nativeAdTitle);
        }
        // The numeric id is turned into its resource name, which ends the exception message after
        // the string from StringDecoder.decode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
