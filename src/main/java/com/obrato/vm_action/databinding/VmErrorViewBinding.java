/*
 * Binds the vm_error_view layout, a FrameLayout root that holds one TextView, exposed as tvError.
 * Both inflate overloads delegate to bind. If tvError is absent, bind throws a
 * NullPointerException carrying that view's resource name.
 */
package com.obrato.vm_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.vm_action.R;

import text.StringDecoder;

public final class VmErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvError;

  private VmErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VmErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VmErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so parent only supplies layout params;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.vm_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VmErrorViewBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for, so the error path can name it after the break.
    int id;
    missingId: {
      id = R.id.tvError;
      // A view with this id that is not a TextView throws ClassCastException, not the missing-id
      // error.
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new VmErrorViewBinding((FrameLayout) rootView, tvError);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{})+missingId);
  }
}
