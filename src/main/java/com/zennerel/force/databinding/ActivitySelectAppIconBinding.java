/*
 * Binds the activity_select_app_icon layout, holding its ConstraintLayout root and eight child
 * views in final fields. inflate creates the view tree from the layout resource and passes it to
 * bind; bind resolves each required id under the root in a fixed order and only then calls the
 * private constructor. If any id is not found it throws NullPointerException naming that id, so a
 * binding that is returned has every field set.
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

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.zennerel.force.R;

public final class ActivitySelectAppIconBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be castable to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llAppIcon;

  /**
   * A plain LinearLayout here, while llAppIcon is a ShapeLinearLayout; bind expects each to match
   * its declared type.
   */
  @NonNull
  public final LinearLayout llGuide2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvChange;

  @NonNull
  public final TextView tvGuide1;

  @NonNull
  public final TextView tvGuide2;

  @NonNull
  public final TextView tvGuideTxt;

  @NonNull
  public final ImageView view;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private ActivitySelectAppIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llAppIcon, @NonNull LinearLayout llGuide2,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvChange,
      @NonNull TextView tvGuide1, @NonNull TextView tvGuide2, @NonNull TextView tvGuideTxt,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.llAppIcon = llAppIcon;
    this.llGuide2 = llGuide2;
    this.recyclerView = recyclerView;
    this.tvChange = tvChange;
    this.tvGuide1 = tvGuide1;
    this.tvGuide2 = tvGuide2;
    this.tvGuideTxt = tvGuideTxt;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the top element, and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is kept out of the inflater so the returned view is the layout root, which
    // bind casts; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAppIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run alphabetically by id name, so if tvGuide2 and view are both missing only
      // tvGuide2 is reported.
      id = R.id.llAppIcon;
      ShapeLinearLayout llAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (llAppIcon == null) {
        break missingId;
      }

      id = R.id.llGuide2;
      LinearLayout llGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (llGuide2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvChange;
      ShapeTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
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

      id = R.id.tvGuideTxt;
      TextView tvGuideTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTxt == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a wrong root type throws ClassCastException
      // at this cast.
      return new ActivitySelectAppIconBinding((ConstraintLayout) rootView, llAppIcon, llGuide2,
          recyclerView, tvChange, tvGuide1, tvGuide2, tvGuideTxt, view);
    }
    // id holds the value set just before the failing lookup, and getResourceName turns it into a
    // name like package:id/tvGuideTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
