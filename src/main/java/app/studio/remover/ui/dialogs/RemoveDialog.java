package app.studio.remover.ui.dialogs;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.photo.studio.editor.features.panels.sky.SkyHelper;

/**
 * REMOVE_OFJECT: the user brushes over an object (the strength bar sets the brush size, as in the
 * splash and blur brushes) and the brushed area is filled from the pixels around it (fill).
 */
public class RemoveDialog extends SkyHelper.BrushDialog {

    public RemoveDialog(Bitmap photo, SkyHelper.Listener listener) {
        super(photo, photo, false, listener);
    }

    public static void show(AppCompatActivity activity, Bitmap photo, SkyHelper.Listener listener) {
        new RemoveDialog(photo, listener).open(activity, photo);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_remove_object;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int[] px = pixels(base);
        int[] brushed = pixels(painted);
        boolean[] hole = new boolean[px.length];
        for (int i = 0; i < px.length; i++) {
            hole[i] = brushed[i] != 0;
        }
        fill(px, hole, base.getWidth());
        return bitmapOf(px, base.getWidth(), base.getHeight());
    }

    /**
     * Fills the hole of an image w pixels wide ring by ring from its rim inwards: each pixel of a
     * ring takes the mean colour of its known neighbours (left, right, up, down). The hole is used
     * up; pixels cut off from every known one stay as they are.
     */
    public static void fill(int[] px, boolean[] hole, int w) {
        int[] ring = new int[px.length];
        int[] next = new int[px.length];
        int[] mean = new int[px.length];
        boolean[] queued = new boolean[px.length];
        int n = 0;
        for (int i = 0; i < px.length; i++) {
            if (hole[i] && onRim(hole, i, w)) {
                ring[n++] = i;
                queued[i] = true;
            }
        }
        while (n > 0) {
            for (int k = 0; k < n; k++) {
                mean[k] = mean(px, hole, ring[k], w);
            }
            for (int k = 0; k < n; k++) {
                px[ring[k]] = mean[k];
                hole[ring[k]] = false;
            }
            int m = 0;
            for (int k = 0; k < n; k++) {
                for (int j : neighbours(ring[k], w, px.length)) {
                    if (j >= 0 && hole[j] && !queued[j]) {
                        queued[j] = true;
                        next[m++] = j;
                    }
                }
            }
            int[] swap = ring;
            ring = next;
            next = swap;
            n = m;
        }
    }

    // Pixel i's left, right, upper and lower neighbours; -1 past an edge.
    static int[] neighbours(int i, int w, int size) {
        int x = i % w;
        return new int[]{x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, i >= w ? i - w : -1, i + w < size ? i + w : -1};
    }

    static boolean onRim(boolean[] hole, int i, int w) {
        for (int j : neighbours(i, w, hole.length)) {
            if (j >= 0 && !hole[j]) return true;
        }
        return false;
    }

    // The mean of pixel i's known neighbours, channel by channel (it has at least one).
    static int mean(int[] px, boolean[] hole, int i, int w) {
        int count = 0, a = 0, r = 0, g = 0, b = 0;
        for (int j : neighbours(i, w, px.length)) {
            if (j >= 0 && !hole[j]) {
                int c = px[j];
                count++;
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
        }
        return (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
    }
}
