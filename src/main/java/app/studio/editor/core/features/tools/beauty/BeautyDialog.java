/*
 * Skin smoothing for the beauty tool. render blurs a copy of the photo, then mixes each pixel that
 * passes isSkin toward that copy by strength / 100 and leaves the other pixels as they are.
 * deliver passes the result to the listener's onBeautySaved.
 */
package app.studio.editor.core.features.tools.beauty;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.BitmapBlur;
import app.editor.feature.common.ToolDialog;

/** Skin smoothing: skin-coloured pixels move towards a blurred copy of the photo by the strength. */
public class BeautyDialog extends ToolDialog {
    private final Listener listener;

    public BeautyDialog(Listener listener) {
        this.listener = listener;
    }

    public static void show(AppCompatActivity activity, Bitmap bitmap, Listener listener) {
        new BeautyDialog(listener).open(activity, bitmap);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_beauty;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        int[] soft = px.clone();
        // The blur radius is one percent of the longest side, at least 1; a 1200x800 photo gets
        // 12.
        BitmapBlur.boxBlur(soft, w, h, Math.max(1, Math.max(w, h) / 100));
        for (int i = 0; i < px.length; i++) {
            // The test reads the unblurred pixel, so only pixels already skin-coloured change.
            if (isSkin(px[i])) {
                px[i] = mix(px[i], soft[i], strength / 100f);
            }
        }
        return bitmapOf(px, w, h);
    }

    // The usual RGB skin rule: reddish, not grey, not too dark.
    static boolean isSkin(int c) {
        int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
        int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && spread > 15 && r - g > 15 && r > b;
    }

    /**
     * Blends each colour channel of c linearly toward d by t and keeps c's alpha. A channel of 200
     * toward 100 at t 0.5 becomes 150.
     */
    public static int mix(int c, int d, float t) {
        int out = c & 0xff000000;
        for (int shift = 0; shift < 24; shift += 8) {
            int a = (c >> shift) & 0xff;
            out |= Math.round(a + (((d >> shift) & 0xff) - a) * t) << shift;
        }
        return out;
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onBeautySaved(result);
    }

    public interface Listener {
        void onBeautySaved(Bitmap bitmap);
    }
}
