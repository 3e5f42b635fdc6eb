/*
 * Binds the shared tab item layout, exposing its root and its label TextView. inflate creates the
 * views and hands them to bind, which needs the label to exist and otherwise throws with the
 * label's resource name.
 */
package com.obrato.common_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.common_app.R;

import text.StringDecoder;

public final class ItemTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tabLabel;

    private ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabLabel) {
        this.rootView = rootView;
        this.tabLabel = tabLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. Attachment, when asked, happens on the next
        // lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.itemTab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabBinding bind(@NonNull View rootView) {
        // With one child, the labeled block has two outcomes: it returns on success, or it falls
        // through with id set to tabLabel's id.
        int id;
        missingId:
        {
            id = R.id.tabLabel;
            TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabLabel != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ItemTabBinding((ConstraintLayout) rootView, tabLabel);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
