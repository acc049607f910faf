/*
 * Applies a glitch look to a bitmap. The constructor keeps the activity, context and source
 * bitmap. render pulls the red and blue channels apart sideways and shifts alternate bands of
 * rows. deliver passes the result to the listener set through setOnResultListener.
 */
package com.obravia.glitchimage.activity;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;

/**
 * GLITCH (a dialog despite its name): the red and blue channels slide apart sideways and every
 * other band of rows shifts; the strength sets how far.
 */
public class PictureEffectActivity extends ToolDialog {
    public AppCompatActivity activity;
    public Context context;
    public OnResultListener listener;

    public PictureEffectActivity(AppCompatActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        this.source = bitmap;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getTitle() {
        return R.string.tool_glitch;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        int[] out = new int[px.length];
        // The shift scales with width. For example, w 1000 at strength 50 gives 50 pixels between
        // channels, and 25 extra on the shifted bands.
        int shift = strength * w / 1000;
        // Each band is a 24th of the height, and at least one row so the division below never
        // divides by zero.
        int band = Math.max(1, h / 24);
        for (int y = 0; y < h; y++) {
            int rowShift = (y / band) % 2 == 0 ? 0 : shift / 2;
            for (int x = 0; x < w; x++) {
                // Sample positions are clamped to the row, so edge pixels repeat instead of
                // reaching into the neighbouring row.
                int red = px[y * w + Math.min(w - 1, Math.max(0, x - shift - rowShift))];
                int middle = px[y * w + Math.min(w - 1, Math.max(0, x - rowShift))];
                int blue = px[y * w + Math.min(w - 1, Math.max(0, x + shift - rowShift))];
                // Red is read shift pixels to the left and blue shift pixels to the right. Alpha
                // and green come from the band-shifted middle sample.
                out[y * w + x] = (middle & 0xff00ff00) | (red & 0x00ff0000) | (blue & 0x000000ff);
            }
        }
        return bitmapOf(out, w, h);
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onResult(result);
    }

    public interface OnResultListener {
        void onResult(Bitmap bitmap);

        void onCancel();
    }
}
