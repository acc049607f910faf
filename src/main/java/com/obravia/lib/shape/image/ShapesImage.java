package com.obravia.lib.shape.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn clipped to a shape: 0 a circle, 1 a rounded square, any other value a
 * diamond.
 */
public class ShapesImage extends ImageView {
    private final Path path = new Path();
    private int shape;

    public ShapesImage(Context context) {
        super(context);
    }

    public ShapesImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the shape; a shape image outside any layout takes its picture's size, so it can be drawn. */
    public void setShapeDrawable(int shape) {
        this.shape = shape;
        if (getParent() == null && getDrawable() != null) {
            int w = getDrawable().getIntrinsicWidth();
            int h = getDrawable().getIntrinsicHeight();
            measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            layout(0, 0, w, h);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        path.reset();
        if (shape == 0) {
            path.addOval(0, 0, w, h, Path.Direction.CW);
        } else if (shape == 1) {
            path.addRoundRect(0, 0, w, h, w / 6f, h / 6f, Path.Direction.CW);
        } else {
            path.moveTo(w / 2f, 0);
            path.lineTo(w, h / 2f);
            path.lineTo(w / 2f, h);
            path.lineTo(0, h / 2f);
            path.close();
        }
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
