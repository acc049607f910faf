/*
 * Turns a bitmap into a pencil-sketch version inside a ToolDialog and hands the result to a
 * Listener. render works on the pixel array in two passes: the first keeps each pixel's grey level
 * and an inverse of it, and the second combines the grey level with the box-blurred inverse.
 * deliver passes the finished bitmap to the listener given at construction.
 */
package app.photo.sketch;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.BitmapBlur;
import app.editor.feature.common.ToolDialog;

/**
 * Pencil sketch: grey, invert, blur, colour-dodge. The strength is the blur radius, so 0 leaves
 * white paper and higher values draw wider, darker lines.
 */
public class SketchDialog extends ToolDialog {
    private final Listener listener;

    public SketchDialog(Listener listener) {
        this.listener = listener;
    }

    public static void show(AppCompatActivity activity, Bitmap bitmap, Context context, Listener listener) {
        new SketchDialog(listener).open(activity, bitmap);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_sketch;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        int[] inverted = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            px[i] = grey(px[i]);
            inverted[i] = 255 - px[i];
        }
        // The radius grows with both strength and the longer side. Strength 50 on a 4000 px side
        // gives round(50 * 4000 / 5000) = 40. Strength 0 gives 0, so the inverse stays unblurred.
        BitmapBlur.boxBlur(inverted, w, h, Math.round(strength * Math.max(w, h) / 5000f));
        for (int i = 0; i < px.length; i++) {
            // With blurred inverse b, v = g * 255 / (255 - b), capped at 255. With no blur, g =
            // 100 gives b = 155 and v = 100 * 255 / 100 = 255. If blur lowers b to 120, v = 25500
            // / 135 = 188. Math.max(1, ...) keeps the divisor above zero when b is 255.
            int v = Math.min(255, px[i] * 255 / Math.max(1, 255 - (inverted[i] & 0xff)));
            // Packs v into all three channels with full alpha, giving an opaque grey pixel.
            px[i] = 0xff000000 | (v << 16) | (v << 8) | v;
        }
        return bitmapOf(px, w, h);
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onBitmapSaved(result);
    }

    public interface Listener {
        void onBitmapSaved(Bitmap bitmap);
    }
}
