/*
 * Gives typed access to the views of the exit ad layout, so callers do not look them up by id.
 * Each inflate overload builds the view tree from the layout resource and passes its root to bind.
 * bind looks up three child views in a fixed order. It either wraps the root and those children in
 * one immutable holder or throws an exception naming the first id it could not find.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatatec.ad.R;

import text.StringDecoder;

public final class AdLayoutExitBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout exitAdContainer;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final TextView tvExit;
    /**
     * Holds the same view object as rootView, because bind casts the root into this field instead
     * of looking up a child.
     */
    @NonNull
    public final FrameLayout uikitLayoutAdContainer;

    private AdLayoutExitBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout exitAdContainer,
            @NonNull TextView tvContinue,
            @NonNull TextView tvExit,
            @NonNull FrameLayout uikitLayoutAdContainer) {
        this.rootView = rootView;
        this.exitAdContainer = exitAdContainer;
        this.tvContinue = tvContinue;
        this.tvExit = tvExit;
        this.uikitLayoutAdContainer = uikitLayoutAdContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdLayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdLayoutExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here, and attaching is left to the
        // addView below. A call with attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.adLayoutExit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdLayoutExitBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the first view
        // not found, in the order checked here.
        missingId: {
            id = R.id.exitAdContainer;
            FrameLayout exitAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (exitAdContainer == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvExit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout whose root has another type fails with
            // a ClassCastException instead of the missing-id error.
            FrameLayout uikitLayoutAdContainer = (FrameLayout) rootView;

            return new AdLayoutExitBinding((FrameLayout) rootView, exitAdContainer, tvContinue,
                    tvExit, uikitLayoutAdContainer);
        }
        // getResourceName turns the numeric id into its full resource name, and the exception
        // message ends with that name after the string from StringDecoder.decode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
