/*
 * Gives callers typed references to the four required children of the fragment_note layout: a text
 * view, a list, an empty-state LinearLayout and a FrameLayout. Either inflate overload creates the
 * tree and hands its root to bind. bind resolves each child by id, stops at the first one missing
 * and throws with that view's resource name. It constructs the binding only when all four are
 * present, so no public field is ever null.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerel.force.R;

/**
 * Typed view references for fragment_note, rooted at a LinearLayout.
 */
public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWriteDiary;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded.
   */
  private FragmentNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWriteDiary, @NonNull RecyclerView recycleView, @NonNull LinearLayout emptyLl, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.tvWriteDiary = tvWriteDiary;
    this.recycleView = recycleView;
    this.emptyLl = emptyLl;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is handled by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order is tvWriteDiary, recycleView, emptyLl, adContainer, and id is set before each
    // search. If tvWriteDiary and recycleView are found but emptyLl is not, the message names
    // emptyLl and adContainer is never searched.
    missingId: {
      id = R.id.tvWriteDiary;
      TextView tvWriteDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteDiary == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.emptyLl;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentNoteBinding((LinearLayout) rootView, tvWriteDiary, recycleView, emptyLl, adContainer);
    }
    // getResourceName expands the missing id into package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
