/*
 * Binds the protocol-apology dialog layout: a RelativeLayout root holding a title, a content text
 * and two TextViews named yes and no. bind looks up the four children by id in a fixed order. It
 * either returns a binding holding all of them or throws, naming the first id it could not find.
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

public final class PrivacyDialogProtocolSorryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  private PrivacyDialogProtocolSorryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle, @NonNull TextView no,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout root, not the parent, reaches bind; attaching follows only
    // when asked.
    View root = inflater.inflate(R.layout.dialogProtocolSorry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path after the block knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.dialogContent;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        // Leaving the labelled block skips the constructor and jumps to the error path, with id
        // still set to this lookup.
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new PrivacyDialogProtocolSorryBinding((RelativeLayout) rootView, dialogContent,
          dialogTitle, no, yes);
    }
    // If both yes and no are absent, id is R.id.no because that lookup runs first, so only its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
                    new byte[]{}).concat(missingId));
  }
}
