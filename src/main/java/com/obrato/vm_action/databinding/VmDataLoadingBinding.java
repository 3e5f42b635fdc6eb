/*
 * Binds the vm_data_loading layout, a LinearLayout root whose ProgressBar and TextView are found
 * by id and kept as final fields. inflate creates the view and delegates to bind. bind looks up
 * each child in turn and throws a NullPointerException naming the first id it cannot find.
 */
package com.obrato.vm_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.vm_action.R;

import text.StringDecoder;

public final class VmDataLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarDataLoading;

  @NonNull
  public final TextView tvLoading;

  private VmDataLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarDataLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.progressBarDataLoading = progressBarDataLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VmDataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VmDataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when asked; a null parent with attachToParent true throws
    // on addView.
    View root = inflater.inflate(R.layout.vm_data_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VmDataLoadingBinding bind(@NonNull View rootView) {
    // Holds the id most recently searched, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break skips the return and falls through to the error path; the block ends in a return,
    // so the error code runs only after a break.
    missingId: {
      id = R.id.progressBarDataLoading;
      // Searches the children of rootView; a view of the wrong type throws ClassCastException at
      // the cast rather than taking the missing-id path.
      ProgressBar progressBarDataLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarDataLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VmDataLoadingBinding((LinearLayout) rootView, progressBarDataLoading, tvLoading);
    }
    // Turns the integer id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{})+missingId);
  }
}
