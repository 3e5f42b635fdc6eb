/*
 * Binds the activity_setting_pwd layout to typed references for eleven required child views under
 * a ConstraintLayout root. inflate creates the tree and calls bind. bind resolves each id in a
 * fixed order and builds the instance through the private constructor, or throws
 * NullPointerException naming the first id it could not find. Once built, the object's fields
 * never change and point into the inflated tree.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.zennerel.force.R;

public final class ActivitySettingPwdBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot; its type is set by the unchecked cast in bind, so the
   * layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ShapeTextView shapeText1;

  @NonNull
  public final ShapeTextView shapeText2;

  @NonNull
  public final ShapeTextView shapeText3;

  @NonNull
  public final ShapeTextView shapeText4;

  @NonNull
  public final TextView tvEnterTips;

  @NonNull
  public final TextView tvGuide1;

  @NonNull
  public final TextView tvGuide2;

  @NonNull
  public final ImageView view;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private ActivitySettingPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llInput, @NonNull RecyclerView recycleView,
      @NonNull ShapeTextView shapeText1, @NonNull ShapeTextView shapeText2,
      @NonNull ShapeTextView shapeText3, @NonNull ShapeTextView shapeText4,
      @NonNull TextView tvEnterTips, @NonNull TextView tvGuide1, @NonNull TextView tvGuide2,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llInput = llInput;
    this.recycleView = recycleView;
    this.shapeText1 = shapeText1;
    this.shapeText2 = shapeText2;
    this.shapeText3 = shapeText3;
    this.shapeText4 = shapeText4;
    this.tvEnterTips = tvEnterTips;
    this.tvGuide1 = tvGuide1;
    this.tvGuide2 = tvGuide2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not turned into layout params at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root; addView below does
    // the attaching, so bind always sees the right view.
    View root = inflater.inflate(R.layout.activity_setting_pwd, parent, false);
    // parent must be non-null whenever attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null check breaks out with id set to the view just sought, skipping the constructor
    // call; only full success reaches the return.
    missingId: {
      id = R.id.ivLogo;
      // ViewBindings.findChildViewById searches the views below rootView; a match of the wrong
      // class throws ClassCastException on this assignment instead of breaking out.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.shapeText1;
      ShapeTextView shapeText1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeText1 == null) {
        break missingId;
      }

      id = R.id.shapeText2;
      ShapeTextView shapeText2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeText2 == null) {
        break missingId;
      }

      id = R.id.shapeText3;
      ShapeTextView shapeText3 = ViewBindings.findChildViewById(rootView, id);
      if (shapeText3 == null) {
        break missingId;
      }

      id = R.id.shapeText4;
      ShapeTextView shapeText4 = ViewBindings.findChildViewById(rootView, id);
      if (shapeText4 == null) {
        break missingId;
      }

      id = R.id.tvEnterTips;
      TextView tvEnterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTips == null) {
        break missingId;
      }

      id = R.id.tvGuide1;
      TextView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tvGuide2;
      TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root of any other class than ConstraintLayout throws ClassCastException here, even
      // though every child was found.
      return new ActivitySettingPwdBinding((ConstraintLayout) rootView, ivLogo, llInput,
          recycleView, shapeText1, shapeText2, shapeText3, shapeText4, tvEnterTips, tvGuide1,
          tvGuide2, view);
    }
    // Only the first missing view is reported; if recycleView and view are both absent, the
    // message names recycleView, the earlier of the two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
