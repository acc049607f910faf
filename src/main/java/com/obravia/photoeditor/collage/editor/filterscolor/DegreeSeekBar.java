package com.obravia.photoeditor.collage.editor.filterscolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal dial over a degree range: a ruler of ticks that moves under a fixed centre mark.
 * Dragging right raises the value, one degree per tick spacing; setCurrentDegrees moves the dial
 * without telling the listener.
 */
public class DegreeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minDegrees = -45;
    private int maxDegrees = 45;
    private int currentDegrees;
    private float lastX;
    private float dragged;
    private ScrollingListener listener;

    public DegreeSeekBar(Context context) {
        super(context);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        setCurrentDegrees(currentDegrees);
    }

    public void setCurrentDegrees(int degrees) {
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    private float spacing() {
        return Math.max(1f, getWidth() / (float) Math.max(1, maxDegrees - minDegrees));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragged = 0;
                if (listener != null) {
                    listener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getX() - lastX;
                lastX = event.getX();
                int steps = (int) (dragged / spacing());
                if (steps != 0) {
                    dragged -= steps * spacing();
                    int old = currentDegrees;
                    setCurrentDegrees(currentDegrees + steps);
                    if (currentDegrees != old && listener != null) {
                        listener.onDegreeChanged(currentDegrees);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onScrollEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float h = getHeight();
        paint.setColor(Color.GRAY);
        for (int d = minDegrees; d <= maxDegrees; d++) {
            float x = cx + (d - currentDegrees) * spacing();
            float len = d % 10 == 0 ? h / 2f : h / 4f;
            canvas.drawLine(x, h - len, x, h, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawLine(cx, 0, cx, h, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(h / 3f);
        canvas.drawText(String.valueOf(currentDegrees), cx, h / 3f, paint);
    }

    public interface ScrollingListener {
        void onScrollStart();

        void onScrollEnd();

        void onDegreeChanged(int degrees);
    }
}
