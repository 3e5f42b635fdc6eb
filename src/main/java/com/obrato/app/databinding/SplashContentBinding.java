/*
 * Binds the splash content layout, holding its root plus a LinearLayout and a TextView found by
 * id. Both inflate overloads route through bind, which checks the children in a fixed order and
 * reports the first one not found.
 */
package com.obrato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.app.R;

import text.StringDecoder;

public final class SplashContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final TextView title1Tv;

    private SplashContentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLl,
                                 @NonNull TextView title1Tv) {
        this.rootView = rootView;
        this.bottomLl = bottomLl;
        this.title1Tv = title1Tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashContentBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root gets no parent layout
        // params and stays detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashContentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the attach step below is separate and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.splashContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashContentBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried, so after any failed lookup it names
        // exactly the missing view for the error below.
        int id;
        missingId:
        {
            id = R.id.bottomLl;
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl != null) {
                id = R.id.title1Tv;
                TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
                if (title1Tv == null) {
                    // Leaving the labeled block skips the return and falls to the error path with
                    // id still set to title1Tv's id.
                    break missingId;
                }

                return new SplashContentBinding((ConstraintLayout) rootView, bottomLl,
                        title1Tv);
            }
        }
        // Reached only when a lookup returned null. For example, if bottomLl is absent, title1Tv
        // is never searched and only bottomLl's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
