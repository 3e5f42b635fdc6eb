/*
 * Gives typed access to the home ad layout's single child frame. inflate builds the view tree from
 * the layout resource, and bind finds flAd1 by id. bind then wraps the frame with the root in an
 * immutable holder, or throws with the resource name when the frame is missing.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatatec.ad.R;

import text.StringDecoder;

public final class AdLayoutHomeAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flAd1;

    private AdLayoutHomeAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flAd1) {
        this.rootView = rootView;
        this.flAd1 = flAd1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdLayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdLayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets it supply layout params without attaching the view. The
        // addView below attaches only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.adLayoutHomeAd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdLayoutHomeAdBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, reaching the code after this block always means flAd1 was not
        // found, and id still holds its resource id.
        missingId: {
            id = R.id.flAd1;
            FrameLayout flAd1 = ViewBindings.findChildViewById(rootView, id);
            if (flAd1 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a view tree whose root has another type
            // fails here with a ClassCastException rather than the missing-id error.
            return new AdLayoutHomeAdBinding((ConstraintLayout) rootView, flAd1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
