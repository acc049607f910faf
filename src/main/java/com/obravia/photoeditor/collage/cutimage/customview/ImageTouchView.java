package com.obravia.photoeditor.collage.cutimage.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * An image layer the user moves with one finger and scales and rotates with two. The layer is
 * first fitted into the given size. A touch listener gets every touch this view handles, so a
 * layer on top can make the one below it follow.
 */
public class ImageTouchView extends ImageView {
    private final int fitWidth;
    private final int fitHeight;
    private final OnImageTouchListener touchListener;
    private final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;

    public ImageTouchView(Context context, int width, int height) {
        this(context, width, height, null);
    }

    public ImageTouchView(Context context, int width, int height, OnImageTouchListener touchListener) {
        super(context);
        this.fitWidth = width;
        this.fitHeight = height;
        this.touchListener = touchListener;
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        float scale = Math.min((float) fitWidth / bitmap.getWidth(), (float) fitHeight / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((fitWidth - bitmap.getWidth() * scale) / 2f, (fitHeight - bitmap.getHeight() * scale) / 2f);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        return handleTouch(this, event);
    }

    /** Moves this layer by a gesture made on view (a layer with the same bounds as this one). */
    public boolean handleTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP) {
            // A finger came or went: measure the next move from here.
            int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
            start(event, skip);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float x = centerX(event, -1);
            float y = centerY(event, -1);
            matrix.postTranslate(x - lastX, y - lastY);
            if (event.getPointerCount() > 1) {
                float distance = distance(event);
                matrix.postScale(distance / lastDistance, distance / lastDistance, x, y);
                matrix.postRotate(angle(event) - lastAngle, x, y);
            }
            start(event, -1);
            setImageMatrix(matrix);
        }
        return true;
    }

    private void start(MotionEvent event, int skip) {
        lastX = centerX(event, skip);
        lastY = centerY(event, skip);
        if (event.getPointerCount() > 1) {
            lastDistance = distance(event);
            lastAngle = angle(event);
        }
    }

    /** The mean x of the fingers down, leaving out the one at index skip. */
    private static float centerX(MotionEvent event, int skip) {
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getX(i);
                count++;
            }
        }
        return sum / count;
    }

    private static float centerY(MotionEvent event, int skip) {
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getY(i);
                count++;
            }
        }
        return sum / count;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public interface OnImageTouchListener {
        boolean onTouch(MotionEvent event);
    }
}
