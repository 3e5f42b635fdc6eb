// Stand-in for the shape-view library's ShapeBuilder (not served): repaints a view's background
// with a solid colour as a GradientDrawable, keeping the corner radius of a shape background the
// view already has. The member names are the ones its caller (SettingsPwdAdapter) uses:
// 丨i is the solid colour, li(view) applies it.
package com.allen.library.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {

    public int 丨i;

    public void li(View view) {
        Drawable background = view.getBackground();
        GradientDrawable shape = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        shape.setColor(丨i);
        view.setBackground(shape);
    }
}
