/*
 * Binds the activity_setting_pwd_tip layout, a ConstraintLayout with nine required child views, to
 * typed final fields. Both inflate overloads end in bind, which finds each id in turn and, if all
 * nine are present, builds the instance through the private constructor. A missing id ends bind
 * with a NullPointerException that carries that id's resource name, so any id renamed or removed
 * in the layout fails at bind time rather than later, when the field would be used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.zennerel.force.R;

public final class ActivitySettingPwdTipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to ConstraintLayout without a check, so the layout root must
   * be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btRmSettingsPassword;

  @NonNull
  public final ShapeTextView btSettingsPassword;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final LinearLayout llSettingsPwdStatus;

  @NonNull
  public final ShapeLinearLayout shapeView1;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final ShapeTextView updatePassword;

  @NonNull
  public final ImageView view;

  /**
   * Reachable only from bind, which calls it just after all nine lookups return non-null views.
   */
  private ActivitySettingPwdTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btRmSettingsPassword, @NonNull ShapeTextView btSettingsPassword,
      @NonNull ImageView ivAfter, @NonNull ImageView ivBefore,
      @NonNull LinearLayout llSettingsPwdStatus, @NonNull ShapeLinearLayout shapeView1,
      @NonNull TextView tv100, @NonNull ShapeTextView updatePassword, @NonNull ImageView view) {
    this.rootView = rootView;
    this.btRmSettingsPassword = btRmSettingsPassword;
    this.btSettingsPassword = btSettingsPassword;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.llSettingsPwdStatus = llSettingsPwdStatus;
    this.shapeView1 = shapeView1;
    this.tv100 = tv100;
    this.updatePassword = updatePassword;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPwdTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPwdTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is always the layout root; when requested,
    // attaching happens through addView just below.
    View root = inflater.inflate(R.layout.activity_setting_pwd_tip, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPwdTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as an early exit: a null result breaks out with id naming the failed
    // view, and the return inside is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.btRmSettingsPassword;
      // The assignment fixes the expected class; a view of another class with this id throws
      // ClassCastException here instead of being reported as missing.
      ShapeTextView btRmSettingsPassword = ViewBindings.findChildViewById(rootView, id);
      if (btRmSettingsPassword == null) {
        break missingId;
      }

      id = R.id.btSettingsPassword;
      ShapeTextView btSettingsPassword = ViewBindings.findChildViewById(rootView, id);
      if (btSettingsPassword == null) {
        break missingId;
      }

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

      id = R.id.llSettingsPwdStatus;
      LinearLayout llSettingsPwdStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsPwdStatus == null) {
        break missingId;
      }

      id = R.id.shapeView1;
      ShapeLinearLayout shapeView1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeView1 == null) {
        break missingId;
      }

      id = R.id.tv100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.updatePassword;
      ShapeTextView updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type throws ClassCastException only after every
      // child was found.
      return new ActivitySettingPwdTipBinding((ConstraintLayout) rootView, btRmSettingsPassword,
          btSettingsPassword, ivAfter, ivBefore, llSettingsPwdStatus, shapeView1, tv100,
          updatePassword, view);
    }
    // id holds the first failing id in lookup order; if both ivAfter and tv100 are missing, the
    // message names ivAfter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
