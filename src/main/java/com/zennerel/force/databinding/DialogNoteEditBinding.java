/*
 * Binds the dialog_note_edit layout. It exposes the ConstraintLayout root, a close ImageView, two
 * NoteInputViews (titleInput, contentInput), a RadiusLinearLayout contentLl and a RadiusTextView
 * saveTv. The root is reachable two ways: through getRoot, backed by the private rootView_, and
 * through the public rootView field, which bind sets to the same object. bind resolves the
 * children in a fixed order. It throws with the name of the first id it cannot find.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.zennerel.force.R;
import com.zennerel.force.ui.widget.NoteInputView;

public final class DialogNoteEditBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, although
   * both hold the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final NoteInputView contentInput;

  @NonNull
  public final RadiusLinearLayout contentLl;

  /**
   * Set by bind to the cast root itself, so after binding rootView and getRoot() return one and
   * the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView saveTv;

  @NonNull
  public final NoteInputView titleInput;

  /**
   * Callers pass the root twice, as rootView_ and as rootView; bind supplies the same object for
   * both.
   */
  private DialogNoteEditBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView closeIv,
      @NonNull NoteInputView contentInput, @NonNull RadiusLinearLayout contentLl,
      @NonNull ConstraintLayout rootView, @NonNull RadiusTextView saveTv,
      @NonNull NoteInputView titleInput) {
    this.rootView_ = rootView_;
    this.closeIv = closeIv;
    this.contentInput = contentInput;
    this.contentLl = contentLl;
    this.rootView = rootView;
    this.saveTv = saveTv;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; when attachToParent is true
    // the root is added to parent on the next line.
    View root = inflater.inflate(R.layout.dialog_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go close_iv, content_input, content_ll, then save_tv, title_input; a break leaves id
    // at the view that was not found.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_input;
      NoteInputView contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.content_ll;
      RadiusLinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a ConstraintLayout passes the first
      // three checks and then fails here with ClassCastException before save_tv is searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.save_tv;
      RadiusTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title_input;
      NoteInputView titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      // The first argument casts rootView again, so it refers to the same object as rootView_,
      // which fills the public rootView field.
      return new DialogNoteEditBinding((ConstraintLayout) rootView, closeIv, contentInput,
          contentLl, rootView_, saveTv, titleInput);
    }
    // Reached only through a break; the message carries the readable resource name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
