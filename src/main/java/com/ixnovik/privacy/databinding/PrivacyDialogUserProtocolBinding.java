/*
 * Binds the user-protocol dialog layout, a RelativeLayout root with a title, content text and yes
 * and no TextViews. bind resolves the four children by id in the order no, tvContent, tvTitle,
 * yes. The first missing one ends the search and is named in a NullPointerException; otherwise all
 * four go into the binding.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnovik.privacy.R;

import text.StringDecoder;

public final class PrivacyDialogUserProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yes;

  private PrivacyDialogUserProtocolBinding(@NonNull RelativeLayout rootView, @NonNull TextView no,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root that bind expects; a non-null
    // parent is needed if attachToParent is true.
    View root = inflater.inflate(R.layout.dialogUserProtocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogUserProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Every successful path returns inside this block, so code after it runs only when a lookup
    // came back null.
    missingId: {
      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-id error.
      return new PrivacyDialogUserProtocolBinding((RelativeLayout) rootView, no, tvContent, tvTitle,
          yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}).concat(missingId));
  }
}
