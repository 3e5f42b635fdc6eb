/*
 * Binds the dialog_preview_image layout: a FrameLayout root with two ImageViews, closeIv and iv.
 * inflate creates the root, adding it to a parent only on request, then calls bind. bind looks up
 * close_iv and then iv, and fails on the first one absent with an exception naming it.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;

public final class DialogPreviewImageBinding implements ViewBinding {
  /**
   * Private root exposed as a FrameLayout through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView iv;

  /**
   * Only bind calls this, after confirming both image views exist.
   */
  private DialogPreviewImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root starts detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back; parent, if any, is added to separately
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // close_iv is checked before iv, so when both are missing the message names close_iv.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new DialogPreviewImageBinding((FrameLayout) rootView, closeIv, iv);
    }
    // Reached only through a break; id holds the id that failed and is reported by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
