/*
 * Binds the activity_setting_new_pwd layout to typed view references. inflate builds the view tree
 * and hands it to bind, which looks up thirteen required child views by id and passes them, with
 * the root, to the private constructor. Callers then read views from the final fields and get the
 * root from getRoot. bind stops at the first id it cannot find and throws NullPointerException
 * naming that id, so the layout and this class must agree on every id and view type.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.zennerel.force.R;

public final class ActivitySettingNewPwdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to NestedScrollView, so the
   * layout's top element must be that class or a subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final ShapeLinearLayout llShape;

  @NonNull
  public final LinearLayout llView3;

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
   * Private, so bind is the only way to create an instance, and every field comes from a lookup
   * that returned non-null.
   */
  private ActivitySettingNewPwdBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llInput,
      @NonNull ShapeLinearLayout llShape, @NonNull LinearLayout llView3,
      @NonNull RecyclerView recycleView, @NonNull ShapeTextView shapeText1,
      @NonNull ShapeTextView shapeText2, @NonNull ShapeTextView shapeText3,
      @NonNull ShapeTextView shapeText4, @NonNull TextView tvEnterTips, @NonNull TextView tvGuide1,
      @NonNull TextView tvGuide2, @NonNull ImageView view) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llInput = llInput;
    this.llShape = llShape;
    this.llView3 = llView3;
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root element get no container to produce layout
    // params; use the three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so LayoutInflater can build layout params for the root, but attach is
    // always false: attaching here would make inflate return the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.activity_setting_new_pwd, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNewPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id; the return
    // inside runs only when all lookups succeed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ivLogo;
      // The target type is fixed by this assignment, so a view of another class under this id
      // fails with ClassCastException rather than a null.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llShape;
      ShapeLinearLayout llShape = ViewBindings.findChildViewById(rootView, id);
      if (llShape == null) {
        break missingId;
      }

      id = R.id.llView3;
      LinearLayout llView3 = ViewBindings.findChildViewById(rootView, id);
      if (llView3 == null) {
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

      // The cast runs only after all thirteen lookups pass; a root that is not a NestedScrollView
      // throws ClassCastException here.
      return new ActivitySettingNewPwdBinding((NestedScrollView) rootView, ivLogo, llInput, llShape,
          llView3, recycleView, shapeText1, shapeText2, shapeText3, shapeText4, tvEnterTips,
          tvGuide1, tvGuide2, view);
    }
    // If both ivLogo and tvGuide1 are missing, id is still R.id.ivLogo, because lookups run in
    // order and stop at the first gap; getResourceName turns that id into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
