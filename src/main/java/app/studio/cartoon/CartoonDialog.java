/*
 * Cartoon tool for ToolDialog. render first takes a grey value of every pixel, then, for each
 * pixel, runs a 3x3 Sobel on those greys and darkens the pixel's posterized colour by the
 * gradient. deliver hands the result to the listener given at construction.
 */
package app.studio.cartoon;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;

/**
 * Cartoon: colours flattened to LEVELS steps per channel, and dark lines where the grey Sobel
 * gradient is steep. The strength sets how dark the lines get (0: none).
 */
public class CartoonDialog extends ToolDialog {
    public static final int LEVELS = 5;

    private final Listener listener;

    public CartoonDialog(Listener listener) {
        this.listener = listener;
    }

    public static void show(AppCompatActivity activity, Bitmap bitmap, Context context, Listener listener) {
        new CartoonDialog(listener).open(activity, bitmap);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_cartoon;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        int[] grey = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            grey[i] = grey(px[i]);
        }
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            // Neighbour rows are clamped, so the first and last rows stand in for their own
            // missing neighbours and no border handling is needed.
            int up = Math.max(y - 1, 0) * w, mid = y * w, down = Math.min(y + 1, h - 1) * w;
            for (int x = 0; x < w; x++) {
                int l = Math.max(x - 1, 0), r = Math.min(x + 1, w - 1);
                int gx = grey[up + r] + 2 * grey[mid + r] + grey[down + r]
                        - grey[up + l] - 2 * grey[mid + l] - grey[down + l];
                int gy = grey[down + l] + 2 * grey[down + x] + grey[down + r]
                        - grey[up + l] - 2 * grey[up + x] - grey[up + r];
                // With a gradient sum of 255 at strength 100, keep = 1 - 25500/25500 = 0, a black
                // line. Flat areas give 1.
                float keep = 1f - Math.min(1f, (Math.abs(gx) + Math.abs(gy)) * strength / 25500f);
                int c = px[mid + x];
                int v = c & 0xff000000;
                for (int shift = 0; shift < 24; shift += 8) {
                    // Snaps each channel to the nearest of LEVELS even steps: 200 gives
                    // (800+127)/255 = 3, and 3*255/4 = 191.
                    int step = (((c >> shift) & 0xff) * (LEVELS - 1) + 127) / 255 * 255 / (LEVELS - 1);
                    v |= Math.round(step * keep) << shift;
                }
                out[mid + x] = v;
            }
        }
        return bitmapOf(out, w, h);
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onBitmapSaved(result);
    }

    public interface Listener {
        void onBitmapSaved(Bitmap bitmap);
    }
}
