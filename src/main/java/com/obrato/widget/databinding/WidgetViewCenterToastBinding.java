/*
 * Binds the widget_view_center_toast layout, a FrameLayout root holding a single AppCompatTextView
 * for the message. With only one child to find, bind checks it directly instead of using a labeled
 * block.
 */
package com.obrato.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.R;

import text.StringDecoder;

public final class WidgetViewCenterToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView msg;

  private WidgetViewCenterToastBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView msg) {
    this.rootView = rootView;
    this.msg = msg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewCenterToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewCenterToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.widget_view_center_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewCenterToastBinding bind(@NonNull View rootView) {
    int id = R.id.msg;
    // Yields null when no view under rootView has the msg id, and throws ClassCastException if the
    // match is not an AppCompatTextView.
    AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
    if (msg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message ends with the resource name of msg, the only view this binding can report as
      // missing.
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
    return new WidgetViewCenterToastBinding((FrameLayout) rootView, msg);
  }
}
