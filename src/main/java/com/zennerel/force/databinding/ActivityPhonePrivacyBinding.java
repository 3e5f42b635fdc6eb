/*
 * Binds the activity_phone_privacy layout: its FrameLayout root and seven child views, including a
 * QMUI rounded frame layout and a RecyclerView, are kept in final fields. inflate creates the tree
 * and hands it to bind; bind resolves the seven ids one by one and builds the binding only if none
 * is missing, otherwise it throws NullPointerException naming the first missing id.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class ActivityPhonePrivacyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; appPageStateContainer is a different,
   * child FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Comes from the QMUI library, so the layout must declare that exact class for the lookup's
   * result to fit this type.
   */
  @NonNull
  public final QMUIRoundFrameLayout actionFl;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, reachable only from bind once each of the seven children has been found.
   */
  private ActivityPhonePrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundFrameLayout actionFl, @NonNull LinearLayout addLl, @NonNull TextView addTv,
      @NonNull FrameLayout appPageStateContainer, @NonNull LinearLayout backLl,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionFl = actionFl;
    this.addLl = addLl;
    this.addTv = addTv;
    this.appPageStateContainer = appPageStateContainer;
    this.backLl = backLl;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view; when attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_phone_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonePrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first in alphabetical order of id names, so e.g. a missing actionFl is reported
      // even if recyclerView is missing too.
      id = R.id.actionFl;
      QMUIRoundFrameLayout actionFl = ViewBindings.findChildViewById(rootView, id);
      if (actionFl == null) {
        break missingId;
      }

      id = R.id.addLl;
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.addTv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.appPageStateContainer;
      FrameLayout appPageStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (appPageStateContainer == null) {
        break missingId;
      }

      id = R.id.backLl;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast after all lookups; a root that is not a FrameLayout throws ClassCastException here.
      return new ActivityPhonePrivacyBinding((FrameLayout) rootView, actionFl, addLl, addTv,
          appPageStateContainer, backLl, emptyView, recyclerView);
    }
    // The message carries the full resource name, such as package:id/emptyView, from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
