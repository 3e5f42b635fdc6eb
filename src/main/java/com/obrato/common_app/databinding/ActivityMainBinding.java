/*
 * Binds the main activity layout: an ad FrameLayout, a content FrameLayout and a TabBar from
 * com.obrato.tabbar. Both inflate overloads end in bind, which resolves the three children in the
 * order adContainer, container, tabBar. It throws on the first one not found, naming its resource.
 */
package com.obrato.common_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.common_app.R;
import com.obrato.tabbar.TabBar;

import text.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TabBar tabBar;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
                                @NonNull FrameLayout container, @NonNull TabBar tabBar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.container = container;
        this.tabBar = tabBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must then add
        // getRoot() to a window or parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activityMain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the failure path below reports the child whose
        // lookup failed.
        int id;
        missingId:
        {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer != null) {
                id = R.id.container;
                FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.tabBar;
                    // findChildViewById is generic, so the result is typed as TabBar without a
                    // written cast. A view with this id of another class fails with
                    // ClassCastException at this assignment.
                    TabBar tabBar = ViewBindings.findChildViewById(rootView, id);
                    if (tabBar != null) {
                        return new ActivityMainBinding((ConstraintLayout) rootView, adContainer,
                                container, tabBar);
                    }
                }
            }
        }
        // For example, a layout holding adContainer and container but no tabBar reaches here with
        // id equal to R.id.tabBar, and that resource name is appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
