/*
 * Gives callers typed references to the six required children of the fragment_home layout, whose
 * root is a LinearLayout. Either inflate overload creates the view tree and sends its root to
 * bind. bind looks up each id in a fixed order and builds the binding only if every view exists;
 * on the first miss it throws, naming that view. No other method can create an instance, so every
 * public field of a binding is non-null and points into the tree it was bound from.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;

/**
 * Typed view references for fragment_home, rooted at a LinearLayout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPasswordSet;

  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final ConstraintLayout clAppIconSet;

  @NonNull
  public final RelativeLayout rlRiji;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clPasswordSet, @NonNull ConstraintLayout clAlbum, @NonNull ConstraintLayout clAppIconSet, @NonNull RelativeLayout rlRiji, @NonNull RecyclerView recycleView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.clPasswordSet = clPasswordSet;
    this.clAlbum = clAlbum;
    this.clAppIconSet = clAppIconSet;
    this.rlRiji = rlRiji;
    this.recycleView = recycleView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent, and the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order clPasswordSet, clAlbum, clAppIconSet, rlRiji, recycleView,
    // adContainer, and id is set before each one. For example, if the first four are found and
    // recycleView is not, the break leaves id at recycleView, the message names it, and
    // adContainer is never searched.
    missingId: {
      id = R.id.clPasswordSet;
      ConstraintLayout clPasswordSet = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordSet == null) {
        break missingId;
      }

      id = R.id.clAlbum;
      ConstraintLayout clAlbum = ViewBindings.findChildViewById(rootView, id);
      if (clAlbum == null) {
        break missingId;
      }

      id = R.id.clAppIconSet;
      ConstraintLayout clAppIconSet = ViewBindings.findChildViewById(rootView, id);
      if (clAppIconSet == null) {
        break missingId;
      }

      id = R.id.rlRiji;
      RelativeLayout rlRiji = ViewBindings.findChildViewById(rootView, id);
      if (rlRiji == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, clPasswordSet, clAlbum, clAppIconSet, rlRiji, recycleView, adContainer);
    }
    // Turns the int id of the view that was not found into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
