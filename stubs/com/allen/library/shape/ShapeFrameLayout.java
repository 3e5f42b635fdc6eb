// Stand-in for the shape-view library's ShapeFrameLayout (not served): a plain FrameLayout for layouts; no code sets a
// shape on it, so it draws as the widget with the layout's own background.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeFrameLayout extends FrameLayout {

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
