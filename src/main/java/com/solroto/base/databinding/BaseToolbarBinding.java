/*
 * Gives callers typed references to the four child views of the base_toolbar layout, so they need
 * no findViewById. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up every required child by id and builds the binding only when all of them are present;
 * otherwise it throws, naming the first id it could not find. All references are final and set
 * once in the private constructor, so a binding always matches the view tree it was bound to.
 */
package com.solroto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.base.R;

/**
 * Typed view references for base_toolbar, rooted at a RelativeLayout.
 */
public final class BaseToolbarBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which gives callers the RelativeLayout type that bind
   * casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView title;

  private BaseToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull View divider, @NonNull TextView rightTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.divider = divider;
    this.rightTv = rightTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation on its own: with no parent the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens through addView below, so
    // passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view. For
    // example, if back and divider are found but rightTv is not, the message names rightTv and
    // title is never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new BaseToolbarBinding((RelativeLayout) rootView, back, divider, rightTv, title);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
