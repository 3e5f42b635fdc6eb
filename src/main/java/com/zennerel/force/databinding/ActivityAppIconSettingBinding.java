/*
 * Wraps the activity_app_icon_setting layout as an object that holds its root ConstraintLayout and
 * eight child views in final fields. Both inflate methods end in bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up every required id under the root and
 * calls the private constructor only when all eight are found; otherwise it throws, so a returned
 * binding never holds a null view.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.zennerel.force.R;

public final class ActivityAppIconSettingBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind casts the incoming view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ShapeLinearLayout llTips1;

  @NonNull
  public final ShapeLinearLayout shapeView1;

  @NonNull
  public final ShapeTextView spToPick;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final ShapeTextView tvChange;

  @NonNull
  public final ImageView view;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private ActivityAppIconSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAfter, @NonNull ImageView ivBefore, @NonNull ShapeLinearLayout llTips1,
      @NonNull ShapeLinearLayout shapeView1, @NonNull ShapeTextView spToPick, @NonNull TextView tv100,
      @NonNull ShapeTextView tvChange, @NonNull ImageView view) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.llTips1 = llTips1;
    this.shapeView1 = shapeView1;
    this.spToPick = spToPick;
    this.tv100 = tv100;
    this.tvChange = tvChange;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppIconSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so layout_
    // attributes on the layout's top element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppIconSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout's own top view rather than the parent, which
    // is what bind expects; passing attachToParent true therefore needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_app_icon_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppIconSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so with both tv100 and view missing
      // the message names tv100 alone.
      id = R.id.ivAfter;
      ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.ivBefore;
      ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.llTips1;
      ShapeLinearLayout llTips1 = ViewBindings.findChildViewById(rootView, id);
      if (llTips1 == null) {
        break missingId;
      }

      id = R.id.shapeView1;
      ShapeLinearLayout shapeView1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeView1 == null) {
        break missingId;
      }

      id = R.id.spToPick;
      ShapeTextView spToPick = ViewBindings.findChildViewById(rootView, id);
      if (spToPick == null) {
        break missingId;
      }

      id = R.id.tv100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tvChange;
      ShapeTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of the wrong type fails with ClassCastException
      // only once every child is found.
      return new ActivityAppIconSettingBinding((ConstraintLayout) rootView, ivAfter, ivBefore,
          llTips1, shapeView1, spToPick, tv100, tvChange, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
