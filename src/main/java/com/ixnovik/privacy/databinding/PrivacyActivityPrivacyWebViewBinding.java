/*
 * Wraps the privacy web-view activity layout in a binding that keeps just its ConstraintLayout
 * root; inflate builds the view tree and defers to bind, which checks for null before casting.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovik.privacy.R;

import text.StringDecoder;

public final class PrivacyActivityPrivacyWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PrivacyActivityPrivacyWebViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; the parent, if given, only lends
    // layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activityPrivacyWebView, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers pass both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivityPrivacyWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }
    return new PrivacyActivityPrivacyWebViewBinding((ConstraintLayout) rootView);
  }
}
