/*
 * Binds the views of the common_settings layout to typed fields so callers can reach them without
 * their own lookups. Either inflate method creates the layout from resources and passes its root
 * to bind. Bind looks up each child by id in a fixed order and builds the holder only when all
 * eight are present. Callers may also call bind directly on a view that already holds this layout,
 * provided its root is a LinearLayout.
 */
package com.obrato.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.R;
import com.obrato.widget.SettingItem;

import text.StringDecoder;

/**
 * Holds the root and eight child views in final fields set once by the private constructor, so a
 * binding keeps pointing at the view tree it was built from.
 */
public final class CommonSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItem itemChannel;

  @NonNull
  public final SettingItem itemFeedback;

  @NonNull
  public final SettingItem itemPrivacy;

  @NonNull
  public final SettingItem itemPush;

  @NonNull
  public final SettingItem itemService;

  @NonNull
  public final SettingItem itemVersion;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  private CommonSettingsBinding(@NonNull LinearLayout rootView, @NonNull SettingItem itemChannel,
      @NonNull SettingItem itemFeedback, @NonNull SettingItem itemPrivacy,
      @NonNull SettingItem itemPush, @NonNull SettingItem itemService,
      @NonNull SettingItem itemVersion, @NonNull ImageView ivLogo, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.itemChannel = itemChannel;
    this.itemFeedback = itemFeedback;
    this.itemPrivacy = itemPrivacy;
    this.itemPush = itemPush;
    this.itemService = itemService;
    this.itemVersion = itemVersion;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs, while parent still supplies layout params. With attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.common_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first missing view in this order.
    missingId: {
      id = R.id.item_channel;
      SettingItem itemChannel = ViewBindings.findChildViewById(rootView, id);
      if (itemChannel == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      SettingItem itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      SettingItem itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_push;
      SettingItem itemPush = ViewBindings.findChildViewById(rootView, id);
      if (itemPush == null) {
        break missingId;
      }

      id = R.id.item_service;
      SettingItem itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.item_version;
      SettingItem itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new CommonSettingsBinding((LinearLayout) rootView, itemChannel, itemFeedback,
          itemPrivacy, itemPush, itemService, itemVersion, ivLogo, tvAppName);
    }
    // Reached only after a lookup returned null, and the exception message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
