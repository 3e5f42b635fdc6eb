// Stand-in for the radius-view library's RadiusLinearLayout (not served): a plain LinearLayout for layouts; no code sets a
// radius on it, so it draws as the widget with the layout's own background.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadiusLinearLayout extends LinearLayout {

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
