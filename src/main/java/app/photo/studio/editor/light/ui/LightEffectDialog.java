package app.photo.studio.editor.light.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.BitmapBlur;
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
        int[] blurred = px.clone();
        BitmapBlur.boxBlur(blurred, w, h, r);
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

    public interface Listener {
        void onBitmapSaved(Bitmap bitmap);
    }
}
