/*
 * Gives callers typed references to the two required children of the fragment_me layout: a
 * CommonSettings widget and a FrameLayout. The inflate overloads create the tree and pass the root
 * to bind. bind builds the binding only when both children are found, and otherwise throws with
 * the name of the first one missing.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.obrato.widget.CommonSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;

/**
 * Typed view references for fragment_me, rooted at a LinearLayout.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSettings settings;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Private, so every instance comes from bind, after both lookups have succeeded.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull CommonSettings settings, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.settings = settings;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // settings is looked up first. If it is missing, id still holds R.id.settings at the break,
    // the message names settings, and adContainer is never searched.
    missingId: {
      id = R.id.settings;
      CommonSettings settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentMeBinding((LinearLayout) rootView, settings, adContainer);
    }
    // Converts the id left at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
