/*
 * Binds the dialog_home_add_app layout. It exposes a FrameLayout root and five required children:
 * the ShapeFrameLayout adView, the ShapeTextView addClick, the ImageViews appAddIcon and close,
 * and the TextView appAddName. Both inflate overloads end in bind, which checks the ids ad_view,
 * add_click, app_add_icon, app_add_name and close, in that order. bind builds the holder only when
 * all five resolve. Otherwise it throws, naming the first id in that order that was not found.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.zennerel.force.R;

public final class DialogHomeAddAppBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to show or attach, while the public fields point at views
   * inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout adView;

  @NonNull
  public final ShapeTextView addClick;

  @NonNull
  public final ImageView appAddIcon;

  @NonNull
  public final TextView appAddName;

  @NonNull
  public final ImageView close;

  /**
   * Private and fed only by bind, so every public field is non-null once an instance exists.
   */
  private DialogHomeAddAppBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeFrameLayout adView, @NonNull ShapeTextView addClick,
      @NonNull ImageView appAddIcon, @NonNull TextView appAddName, @NonNull ImageView close) {
    this.rootView = rootView;
    this.adView = adView;
    this.addClick = addClick;
    this.appAddIcon = appAddIcon;
    this.appAddName = appAddName;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAddAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container is touched and no layout params are
    // derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAddAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to derive layout params for the root here; attaching is
    // done separately so that inflate returns the root itself instead of the parent.
    View root = inflater.inflate(R.layout.dialog_home_add_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAddAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Five sequential checks share one exit; for example, if app_add_icon and close are both
    // missing, binding stops at app_add_icon and the later lookups never run.
    missingId: {
      id = R.id.ad_view;
      ShapeFrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.add_click;
      ShapeTextView addClick = ViewBindings.findChildViewById(rootView, id);
      if (addClick == null) {
        break missingId;
      }

      id = R.id.app_add_icon;
      ImageView appAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (appAddIcon == null) {
        break missingId;
      }

      id = R.id.app_add_name;
      TextView appAddName = ViewBindings.findChildViewById(rootView, id);
      if (appAddName == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The (FrameLayout) cast fails with ClassCastException if bind is handed a root of another
      // type after all children were found.
      return new DialogHomeAddAppBinding((FrameLayout) rootView, adView, addClick, appAddIcon,
          appAddName, close);
    }
    // Only reachable through a break; id then holds the resource id that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
