/*
 * Binds the dialog_change_icon_success layout to four required child views under a FrameLayout
 * root. inflate builds the tree and calls bind, which finds each id in order and either builds the
 * instance or throws NullPointerException naming the first id it could not find.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.zennerel.force.R;

public final class DialogChangeIconSuccessBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind's unchecked cast means the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout adContent;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ShapeTextView tvSure;

  private DialogChangeIconSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeFrameLayout adContent, @NonNull ImageView iv, @NonNull TextView tv,
      @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.iv = iv;
    this.tv = tv;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeIconSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to form layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeIconSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout root; addView attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_change_icon_success, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeIconSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id naming the failed lookup; the return inside runs only if all four
    // views are found.
    missingId: {
      id = R.id.adContent;
      ShapeFrameLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, after all four children were
      // found.
      return new DialogChangeIconSuccessBinding((FrameLayout) rootView, adContent, iv, tv, tvSure);
    }
    // With iv and tvSure both missing, id is still R.id.iv, since lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
