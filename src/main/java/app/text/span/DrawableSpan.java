/*
 * Inserts a drawable into text as a middle-aligned image span from the QMUI library, with extra
 * space on the left and right and a vertical shift. getSize reports a width that includes the
 * padding so layout reserves room for it, and draw moves the image right by leftPadding and down
 * by yOffset before the parent class paints it.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;

    /**
     * 将 Drawable 作为 Span 插入文本；
     * 位置可以通过左右 Padding、上下 yOffset 进行调整。
     */
    public class DrawableSpan extends QMUIAlignMiddleImageSpan {

        public int leftPadding;
        public int rightPadding;
        public int yOffset;


        public DrawableSpan(Drawable drawable, int verticalAlignment, int leftPadding, int rightPadding) {
            // The four-argument form draws with no vertical shift, because yOffset is 0.
            this(drawable, verticalAlignment, leftPadding, rightPadding, 0);
        }

        public DrawableSpan(Drawable drawable, int verticalAlignment, int leftPadding, int rightPadding, int yOffset) {
            super(drawable, verticalAlignment, 0f);
            this.leftPadding = leftPadding;
            this.rightPadding = rightPadding;
            this.yOffset = yOffset;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The save and restore pair keeps the yOffset translation from leaking into anything
            // drawn on this canvas after the span.
            canvas.save();
            canvas.translate(0, yOffset);
            // Canvas y grows downward, so a positive yOffset lowers the image and a negative one
            // raises it; the x shift comes from the argument rather than the canvas.
            super.draw(canvas, text, start, end, x + leftPadding, top, y, bottom, paint);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            if (leftPadding == 0 && rightPadding == 0) {
                return super.getSize(paint, text, start, end, fontMetricsInt);
            } else {
                // The parent is still called so that fontMetricsInt gets whatever the parent sets,
                // and only its returned width is replaced; for example, padding 4 and 6 around a
                // 20px-wide drawable gives 30.
                super.getSize(paint, text, start, end, fontMetricsInt);
                return leftPadding + getDrawable().getIntrinsicWidth() + rightPadding;
            }
        }
    }
