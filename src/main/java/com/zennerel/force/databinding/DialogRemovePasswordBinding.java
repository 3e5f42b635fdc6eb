/*
 * Gives typed access to the views of the dialog_remove_password layout. It exposes a FrameLayout
 * root, an ImageView ivLogo, two TextViews (tv, tvContent) and two ShapeTextView buttons
 * (tvCancel, tvSure). Inflation always passes the root to bind. bind resolves iv_logo, tv,
 * tv_cancel, tv_content and tv_sure in sequence. It returns the holder only when all are found,
 * otherwise it throws with the first failed id's name.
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

public final class DialogRemovePasswordBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvSure;

  /**
   * Private; bind is the only path to an instance, so each public field is non-null.
   */
  private DialogRemovePasswordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tv, @NonNull ShapeTextView tvCancel, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tv = tv;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemovePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is inflated on its own and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemovePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields the layout root with layout params from parent;
    // adding it to parent, when asked, is a separate step.
    View root = inflater.inflate(R.layout.dialog_remove_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemovePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The five lookups stop at the first miss, so a layout lacking tv_cancel and tv_sure reports
    // tv_cancel and never searches for tv_content or tv_sure.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after every child
      // lookup has succeeded.
      return new DialogRemovePasswordBinding((FrameLayout) rootView, ivLogo, tv, tvCancel,
          tvContent, tvSure);
    }
    // Only a break reaches this line; the unfound id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
