// Stand-in for the shape-view library's ShapeLinearLayout (not served): a plain LinearLayout for layouts; no code sets a
// shape on it, so it draws as the widget with the layout's own background.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
