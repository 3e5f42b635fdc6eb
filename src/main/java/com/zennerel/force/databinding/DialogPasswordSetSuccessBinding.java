/*
 * Wraps the dialog_password_set_success layout. Callers get a FrameLayout root, an ImageView
 * ivClose, two TextViews (tv, tvContent) and two ShapeTextView buttons (tvReset, tvSure). Both
 * inflate overloads produce a root and pass it to bind. bind resolves iv_close, tv, tv_content,
 * tv_reset and tv_sure in that order and builds the holder once all five exist. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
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

import com.allen.library.shape.ShapeTextView;
import com.zennerel.force.R;

public final class DialogPasswordSetSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five public fields point at views inside this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvReset;

  @NonNull
  public final ShapeTextView tvSure;

  /**
   * Private, with bind as its only caller, so no instance is built with a null child.
   */
  private DialogPasswordSetSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tv, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvReset, @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tv = tv;
    this.tvContent = tvContent;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordSetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with null parent and false, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordSetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params, because attachToRoot is false; the
    // manual addView afterwards keeps the returned root as the layout's own root.
    View root = inflater.inflate(R.layout.dialog_password_set_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordSetSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Because id is reassigned before each lookup, a miss on tv_reset reports tv_reset even though
    // iv_close, tv and tv_content were already found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      ShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // ClassCastException here means the root handed to bind was not a FrameLayout, even though
      // all five ids resolved.
      return new DialogPasswordSetSuccessBinding((FrameLayout) rootView, ivClose, tv, tvContent,
          tvReset, tvSure);
    }
    // Only reachable by breaking out of the block; the id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
