// Stand-in for the shape-view library's ShapeBuilder (not served): repaints a view's background
// with a solid colour as a GradientDrawable, keeping the corner radius of a shape background the
// view already has: solidColor is the colour, applyTo(view) paints it.
package com.allen.library.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {

    public int solidColor;

    public void applyTo(View view) {
        Drawable background = view.getBackground();
        GradientDrawable shape = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        shape.setColor(solidColor);
        view.setBackground(shape);
    }
}
