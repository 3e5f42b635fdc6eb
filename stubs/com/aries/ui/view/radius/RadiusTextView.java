// Stand-in for the radius-view library's RadiusTextView (not served): a plain TextView for layouts; no code sets a
// radius on it, so it draws as the widget with the layout's own background.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RadiusTextView extends TextView {

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
