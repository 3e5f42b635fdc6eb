/*
 * Holds the RelativeLayout root of the vm_action_loading layout and exposes no child views. The
 * instance is made either by inflating the layout or by binding a view that already exists.
 */
package com.obrato.vm_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrato.vm_action.R;

import text.StringDecoder;

public final class VmActionLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VmActionLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VmActionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VmActionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so parent still supplies layout params;
    // with attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vm_action_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VmActionLoadingBinding bind(@NonNull View rootView) {
    // The check is explicit because Java callers can pass null despite the annotation.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new VmActionLoadingBinding((RelativeLayout) rootView);
  }
}
