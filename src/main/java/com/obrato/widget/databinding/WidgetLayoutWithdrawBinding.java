/*
 * Binds the widget_layout_withdraw layout to typed fields. Its root is a RadiusLinearLayout
 * holding an icon, a balance text and a RadiusTextView. The inflate overloads load the layout and
 * call bind, which finds all three children or throws.
 */
package com.obrato.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.obrato.widget.R;

import text.StringDecoder;

public final class WidgetLayoutWithdrawBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvBalance;

  /**
   * Typed as RadiusTextView, so the view under tv_withdraw must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusTextView tvWithdraw;

  private WidgetLayoutWithdrawBinding(@NonNull RadiusLinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvBalance, @NonNull RadiusTextView tvWithdraw) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvBalance = tvBalance;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, leaving that to the explicit addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_layout_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The setting item layout also uses the icon id, but the lookup searches only under this
      // rootView, so it finds this layout's child.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      RadiusTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The root cast requires the inflated or passed view to be a RadiusLinearLayout.
      return new WidgetLayoutWithdrawBinding((RadiusLinearLayout) rootView, icon, tvBalance,
          tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
