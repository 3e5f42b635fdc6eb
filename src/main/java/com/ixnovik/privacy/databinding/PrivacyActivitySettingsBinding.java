/*
 * Binds the settings-activity layout, whose root is a FrameLayout that also serves as the
 * container. inflate builds the tree and passes its root to bind, which checks for null and
 * exposes the same view through both getRoot and container.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnovik.privacy.R;

import text.StringDecoder;

public final class PrivacyActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root itself, not from a child lookup.
   */
  @NonNull
  public final FrameLayout container;

  private PrivacyActivitySettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the FrameLayout root itself; the step below is what
    // honors attachToParent.
    View root = inflater.inflate(R.layout.activitySettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivitySettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    FrameLayout container = (FrameLayout) rootView;

    return new PrivacyActivitySettingsBinding((FrameLayout) rootView, container);
  }
}
