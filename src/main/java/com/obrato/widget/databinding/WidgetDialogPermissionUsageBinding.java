/*
 * Holds the views of the widget_dialog_permission_usage layout: a Guideline plus title,
 * description, cancel and ok texts in a ConstraintLayout. The inflate methods create the layout
 * and delegate to bind. Bind resolves each id in turn and either returns a fully populated binding
 * or throws naming the absent view.
 */
package com.obrato.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.R;

import text.StringDecoder;

public final class WidgetDialogPermissionUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed even though it draws nothing, since a Guideline only positions other views inside a
   * ConstraintLayout.
   */
  @NonNull
  public final Guideline guideLineV;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private WidgetDialogPermissionUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineV, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideLineV = guideLineV;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogPermissionUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogPermissionUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToParent decides separately whether
    // addView runs. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.widget_dialog_permission_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogPermissionUsageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run guide_line_v, tv_cancel, tv_desc, tv_ok, tv_title, so if two views are
      // missing, only the first in this order is reported.
      id = R.id.guide_line_v;
      Guideline guideLineV = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetDialogPermissionUsageBinding((ConstraintLayout) rootView, guideLineV,
          tvCancel, tvDesc, tvOk, tvTitle);
    }
    // Reached after any break, with id still holding the failing lookup's id, so the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
