/*
 * Binds the splash activity layout: an ad container, a progress row with its text and bar, and a
 * FrameLayout for splash content. inflate builds the view tree, then bind resolves each child by
 * id in a fixed order. It stops at the first missing child and throws with that view's resource
 * name. A successful bind yields a binding whose fields stay fixed for its lifetime.
 */
package com.obrato.common_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.common_app.R;

import text.StringDecoder;

public final class ActivityFlashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayout proLl;

    @NonNull
    public final TextView proTv;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This field is not looked up by id: bind fills it with the root view, so it refers to the
     * same object as rootView.
     */
    @NonNull
    public final ConstraintLayout splashContainer;

    @NonNull
    public final FrameLayout splashFl;

    private ActivityFlashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
                                 @NonNull LinearLayout proLl, @NonNull TextView proTv,
                                 @NonNull ProgressBar progressBar, @NonNull ConstraintLayout splashContainer,
                                 @NonNull FrameLayout splashFl) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.proLl = proLl;
        this.proTv = proTv;
        this.progressBar = progressBar;
        this.splashContainer = splashContainer;
        this.splashFl = splashFl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout params here. The attach step is separate,
        // so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activityFlash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlashBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The adContainer field is filled from the ad_container id, not the adContainer id, so
            // the layout must define ad_container for bind to succeed.
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer != null) {
                id = R.id.proLl;
                LinearLayout proLl = ViewBindings.findChildViewById(rootView, id);
                if (proLl != null) {
                    id = R.id.proTv;
                    TextView proTv = ViewBindings.findChildViewById(rootView, id);
                    if (proTv != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            // The cast happens before the splashFl lookup, so a root that is not a
                            // ConstraintLayout throws ClassCastException even when splashFl is
                            // present.
                            ConstraintLayout splashContainer = (ConstraintLayout) rootView;
                            id = R.id.splashFl;
                            FrameLayout splashFl = ViewBindings.findChildViewById(rootView, id);
                            if (splashFl != null) {
                                return new ActivityFlashBinding((ConstraintLayout) rootView, adContainer,
                                        proLl, proTv, progressBar, splashContainer, splashFl);
                            }
                        }
                    }
                }
            }
        }
        // id is the last id assigned, which is the first lookup that came back null. For example,
        // if proTv is absent, progressBar and splashFl are never searched and proTv is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
