package com.obravia.photoeditor.collage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The download button of a pack page: a bar that fills from min to max as the download runs. */
public class ButtonProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float max = 1f;
    private float min;
    private float progress;

    public ButtonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#FF4081"));
        fillPaint.setColor(Color.parseColor("#4CAF50"));
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    /** Sets the minimum (the value the bar is empty at). */
    public void setMin(float min) {
        this.min = min;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, trackPaint);
        float fraction = Math.max(0f, Math.min(1f, (progress - min) / (max - min)));
        if (fraction > 0f) {
            canvas.drawRoundRect(0, 0, getWidth() * fraction, getHeight(), radius, radius, fillPaint);
        }
    }
}
