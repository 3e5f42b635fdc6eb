// Stand-in for the shape-view library's ShapeButton (not served): a plain Button for layouts; no code sets a
// shape on it, so it draws as the widget with the layout's own background.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ShapeButton extends Button {

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
