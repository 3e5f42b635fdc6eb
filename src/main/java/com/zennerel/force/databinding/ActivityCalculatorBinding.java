/*
 * Binds the activity_calculator layout to a LinearLayout root and 22 named child views, one final
 * field each. The inflate overloads produce the view tree from the layout resource and delegate to
 * bind; bind fetches each child by id in a fixed order and either builds the binding through the
 * private constructor or throws NullPointerException with the resource name of the first id it
 * could not find. Since every field is set once and checked first, code holding a binding can use
 * any field without a null check.
 */
package com.zennerel.force.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.zennerel.force.R;

public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind only accepts a root that can be cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton acBtn;

  /**
   * Unlike its neighbours this one is a ShapeFrameLayout, not a ShapeButton, and bind casts it to
   * that type.
   */
  @NonNull
  public final ShapeFrameLayout deleteBtn;

  @NonNull
  public final ShapeButton divideBtn;

  @NonNull
  public final ShapeButton dotBtn;

  @NonNull
  public final ShapeButton equalBtn;

  @NonNull
  public final ShapeButton multiplyBtn;

  @NonNull
  public final ShapeButton numEight;

  @NonNull
  public final ShapeButton numFive;

  @NonNull
  public final ShapeButton numFour;

  @NonNull
  public final ShapeButton numNine;

  @NonNull
  public final ShapeButton numOne;

  @NonNull
  public final ShapeButton numSeven;

  @NonNull
  public final ShapeButton numSix;

  @NonNull
  public final ShapeButton numThree;

  @NonNull
  public final ShapeButton numTwo;

  @NonNull
  public final ShapeButton numZero;

  /**
   * A separate id from numZero; both must be present in the layout or bind fails.
   */
  @NonNull
  public final ShapeButton numZeroo;

  @NonNull
  public final ShapeButton percentBtn;

  @NonNull
  public final ShapeButton plusBtn;

  @NonNull
  public final ShapeTextView pwdTips;

  /**
   * The only EditText in the binding; the others are buttons, a frame layout and one text view.
   */
  @NonNull
  public final EditText resultText;

  @NonNull
  public final ShapeButton subtractBtn;

  /**
   * Private: instances come only from bind, after all 22 children have been found non-null.
   */
  private ActivityCalculatorBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton acBtn,
      @NonNull ShapeFrameLayout deleteBtn, @NonNull ShapeButton divideBtn,
      @NonNull ShapeButton dotBtn, @NonNull ShapeButton equalBtn, @NonNull ShapeButton multiplyBtn,
      @NonNull ShapeButton numEight, @NonNull ShapeButton numFive, @NonNull ShapeButton numFour,
      @NonNull ShapeButton numNine, @NonNull ShapeButton numOne, @NonNull ShapeButton numSeven,
      @NonNull ShapeButton numSix, @NonNull ShapeButton numThree, @NonNull ShapeButton numTwo,
      @NonNull ShapeButton numZero, @NonNull ShapeButton numZeroo, @NonNull ShapeButton percentBtn,
      @NonNull ShapeButton plusBtn, @NonNull ShapeTextView pwdTips, @NonNull EditText resultText,
      @NonNull ShapeButton subtractBtn) {
    this.rootView = rootView;
    this.acBtn = acBtn;
    this.deleteBtn = deleteBtn;
    this.divideBtn = divideBtn;
    this.dotBtn = dotBtn;
    this.equalBtn = equalBtn;
    this.multiplyBtn = multiplyBtn;
    this.numEight = numEight;
    this.numFive = numFive;
    this.numFour = numFour;
    this.numNine = numNine;
    this.numOne = numOne;
    this.numSeven = numSeven;
    this.numSix = numSix;
    this.numThree = numThree;
    this.numTwo = numTwo;
    this.numZero = numZero;
    this.numZeroo = numZeroo;
    this.percentBtn = percentBtn;
    this.plusBtn = plusBtn;
    this.pwdTips = pwdTips;
    this.resultText = resultText;
    this.subtractBtn = subtractBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, leaving the caller to place getRoot
    // in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it only decides the addView call below,
    // which requires parent to be non-null whenever it is true.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id names, so if acBtn and subtractBtn are both
      // missing the exception names acBtn and never reaches subtractBtn.
      id = R.id.acBtn;
      ShapeButton acBtn = ViewBindings.findChildViewById(rootView, id);
      if (acBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ShapeFrameLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.divideBtn;
      ShapeButton divideBtn = ViewBindings.findChildViewById(rootView, id);
      if (divideBtn == null) {
        break missingId;
      }

      id = R.id.dotBtn;
      ShapeButton dotBtn = ViewBindings.findChildViewById(rootView, id);
      if (dotBtn == null) {
        break missingId;
      }

      id = R.id.equalBtn;
      ShapeButton equalBtn = ViewBindings.findChildViewById(rootView, id);
      if (equalBtn == null) {
        break missingId;
      }

      id = R.id.multiplyBtn;
      ShapeButton multiplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (multiplyBtn == null) {
        break missingId;
      }

      id = R.id.numEight;
      ShapeButton numEight = ViewBindings.findChildViewById(rootView, id);
      if (numEight == null) {
        break missingId;
      }

      id = R.id.numFive;
      ShapeButton numFive = ViewBindings.findChildViewById(rootView, id);
      if (numFive == null) {
        break missingId;
      }

      id = R.id.numFour;
      ShapeButton numFour = ViewBindings.findChildViewById(rootView, id);
      if (numFour == null) {
        break missingId;
      }

      id = R.id.numNine;
      ShapeButton numNine = ViewBindings.findChildViewById(rootView, id);
      if (numNine == null) {
        break missingId;
      }

      id = R.id.numOne;
      ShapeButton numOne = ViewBindings.findChildViewById(rootView, id);
      if (numOne == null) {
        break missingId;
      }

      id = R.id.numSeven;
      ShapeButton numSeven = ViewBindings.findChildViewById(rootView, id);
      if (numSeven == null) {
        break missingId;
      }

      id = R.id.numSix;
      ShapeButton numSix = ViewBindings.findChildViewById(rootView, id);
      if (numSix == null) {
        break missingId;
      }

      id = R.id.numThree;
      ShapeButton numThree = ViewBindings.findChildViewById(rootView, id);
      if (numThree == null) {
        break missingId;
      }

      id = R.id.numTwo;
      ShapeButton numTwo = ViewBindings.findChildViewById(rootView, id);
      if (numTwo == null) {
        break missingId;
      }

      id = R.id.numZero;
      ShapeButton numZero = ViewBindings.findChildViewById(rootView, id);
      if (numZero == null) {
        break missingId;
      }

      id = R.id.numZeroo;
      ShapeButton numZeroo = ViewBindings.findChildViewById(rootView, id);
      if (numZeroo == null) {
        break missingId;
      }

      id = R.id.percentBtn;
      ShapeButton percentBtn = ViewBindings.findChildViewById(rootView, id);
      if (percentBtn == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ShapeButton plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.pwdTips;
      ShapeTextView pwdTips = ViewBindings.findChildViewById(rootView, id);
      if (pwdTips == null) {
        break missingId;
      }

      id = R.id.resultText;
      EditText resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.subtractBtn;
      ShapeButton subtractBtn = ViewBindings.findChildViewById(rootView, id);
      if (subtractBtn == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the root cast happens here, after the children,
      // so a wrong root type surfaces as ClassCastException rather than the missing-view message.
      return new ActivityCalculatorBinding((LinearLayout) rootView, acBtn, deleteBtn, divideBtn,
          dotBtn, equalBtn, multiplyBtn, numEight, numFive, numFour, numNine, numOne, numSeven,
          numSix, numThree, numTwo, numZero, numZeroo, percentBtn, plusBtn, pwdTips, resultText,
          subtractBtn);
    }
    // id still holds the last value assigned before the break, which is exactly the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
