/*
 * Turns a photo into pixel art. render walks the image in block-sized steps from the top-left
 * corner. It averages each block's four channels and writes that one colour back over the whole
 * block. deliver hands the result to the listener.
 */
package app.studio.editor.core.menu.dialogs;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;

/** Pixel art: square blocks, each filled with its average colour; the strength sets the block size. */
public class PixelDialog extends ToolDialog {
    private final Listener listener;

    public PixelDialog(Listener listener) {
        this.listener = listener;
    }

    public static void show(AppCompatActivity activity, Bitmap bitmap, Context context, Listener listener) {
        new PixelDialog(listener).open(activity, bitmap);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_pixel;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        // The block side grows with both strength and the longer side. A 2000-pixel side at
        // strength 50 gives 1 + 50 = 51. Strength 0 gives 1, so each block is a single pixel and
        // the photo is unchanged.
        int block = 1 + strength * Math.max(w, h) / 2000;
        int[] px = pixels(source);
        for (int by = 0; by < h; by += block) {
            for (int bx = 0; bx < w; bx += block) {
                // Blocks on the right and bottom edges are clipped to the image, so they can be
                // narrower or shorter than block.
                int ey = Math.min(by + block, h), ex = Math.min(bx + block, w);
                // Channel sums are kept as longs so a large block's total cannot overflow.
                long a = 0, r = 0, g = 0, b = 0;
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        int c = px[y * w + x];
                        // The unsigned shift keeps alpha in 0..255 instead of carrying the sign
                        // bit.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                }
                // n counts the clipped block's pixels. It is never zero, because each block starts
                // inside the image.
                int n = (ey - by) * (ex - bx);
                int avg = (int) ((a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n);
                for (int y = by; y < ey; y++) {
                    java.util.Arrays.fill(px, y * w + bx, y * w + ex, avg);
                }
            }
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
