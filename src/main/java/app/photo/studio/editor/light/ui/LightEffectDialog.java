package app.photo.studio.editor.light.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;

/**
 * PORTRAIT: the person (the segmentation's foreground) stays sharp over a box-blurred copy of the
 * photo. The strength is the blur radius, up to MAX_RADIUS thousandths of the longest side.
 */
public class LightEffectDialog extends ToolDialog {
    public static final int MAX_RADIUS = 50;

    public final Bitmap foreground;
    public final Listener listener;

    public LightEffectDialog(Bitmap foreground, Listener listener) {
        this.foreground = foreground;
        this.listener = listener;
    }

    public static void show(AppCompatActivity activity, Bitmap bitmap, Bitmap foreground, Context context, Listener listener) {
        new LightEffectDialog(foreground, listener).open(activity, bitmap);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_portrait;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int r = strength * MAX_RADIUS * Math.max(w, h) / 100000;
        int[] px = pixels(source);
        int[] blurred = boxBlur(boxBlur(px, w, h, r, true), w, h, r, false);
        return bitmapOf(keep(px, blurred, pixels(Bitmap.createScaledBitmap(foreground, w, h, false))), w, h);
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onBitmapSaved(result);
    }

    /** Each pixel of around mixed toward the same pixel of px by the foreground's alpha there. */
    public static int[] keep(int[] px, int[] around, int[] fg) {
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            float a = Color.alpha(fg[i]) / 255f;
            int p = px[i], b = around[i];
            out[i] = Color.argb(Math.round(Color.alpha(b) + (Color.alpha(p) - Color.alpha(b)) * a),
                    Math.round(Color.red(b) + (Color.red(p) - Color.red(b)) * a),
                    Math.round(Color.green(b) + (Color.green(p) - Color.green(b)) * a),
                    Math.round(Color.blue(b) + (Color.blue(p) - Color.blue(b)) * a));
        }
        return out;
    }

    /** Each pixel becomes the mean of the 2r+1 pixels around it along its row or column (edges repeat). */
    public static int[] boxBlur(int[] px, int w, int h, int r, boolean rows) {
        int[] out = new int[px.length];
        int lines = rows ? h : w, len = rows ? w : h, step = rows ? 1 : w, n = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int base = rows ? l * w : l;
            long[] sum = new long[4];
            for (int i = -r; i <= r; i++) {
                add(sum, px[base + Math.min(Math.max(i, 0), len - 1) * step], 1);
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = Color.argb((int) (sum[0] / n), (int) (sum[1] / n), (int) (sum[2] / n), (int) (sum[3] / n));
                add(sum, px[base + Math.min(i + r + 1, len - 1) * step], 1);
                add(sum, px[base + Math.max(i - r, 0) * step], -1);
            }
        }
        return out;
    }

    private static void add(long[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xff);
        sum[2] += sign * ((c >> 8) & 0xff);
        sum[3] += sign * (c & 0xff);
    }

    public interface Listener {
        void onBitmapSaved(Bitmap bitmap);
    }
}
