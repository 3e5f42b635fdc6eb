/*
 * Wraps the dialog_guide layout. Callers get its FrameLayout root, a ShapeFrameLayout adContent, a
 * LinearLayout rlContent and a ShapeTextView tvSetting. Inflating goes through bind, which
 * resolves the three children in a fixed order. Any missing child aborts binding with a
 * NullPointerException that carries the resource name of the failed id. The holder's fields are
 * final and set once, in the private constructor.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.zennerel.force.R;

public final class DialogGuideBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, so bind requires the layout's root to be that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout adContent;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final ShapeTextView tvSetting;

  /**
   * Reachable only from bind, so a constructed holder never has a null child reference.
   */
  private DialogGuideBinding(@NonNull FrameLayout rootView, @NonNull ShapeFrameLayout adContent,
      @NonNull LinearLayout rlContent, @NonNull ShapeTextView tvSetting) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.rlContent = rlContent;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller must add getRoot() to a container or hand it to a dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the new
    // root; the root is then added to parent by hand, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is ad_content, rl_content, tv_setting; the id is assigned before each lookup, so a
    // break always leaves it naming the view that failed.
    missingId: {
      id = R.id.ad_content;
      ShapeFrameLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      ShapeTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Casting after the lookups means a wrong root type surfaces as ClassCastException only once
      // all three children exist.
      return new DialogGuideBinding((FrameLayout) rootView, adContent, rlContent, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
