package app.studio.editor.core.menu.dialogs;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import app.editor.R;
import app.editor.feature.common.BitmapBlur;
import app.editor.feature.common.ToolDialog;
import app.studio.editor.core.features.tools.beauty.BeautyDialog;
import app.studio.remover.ui.dialogs.RemoveDialog;

/**
 * DISPERSION: the person (the segmentation's foreground) breaks into square particles that scatter
 * to the right. The strength is the share of the person, from its right edge, that breaks up, and
 * how far the particles fly; a square comes loose the more likely, and flies the farther, the
 * nearer it is to the edge. Where the person was, the background is filled from around it.
 */
public class DispersionDialog extends ToolDialog {
    /** Particles across the photo's longer side. */
    public static final int PARTICLES = 80;
    public static final long SEED = 7;
    /** How far past the person (in pixels) the background is filled anew. */
    public static final int RIM = 2;

    public final Bitmap foreground;
    private final Listener listener;

    public DispersionDialog(Bitmap foreground, Listener listener) {
        this.foreground = foreground;
        this.listener = listener;
    }

    public static void show(AppCompatActivity activity, Bitmap photo, Bitmap foreground, Listener listener) {
        new DispersionDialog(foreground, listener).open(activity, photo);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_dispersion;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        int[] fg = pixels(Bitmap.createScaledBitmap(foreground, w, h, false));
        int left = w, right = -1, top = h, bottom = -1;
        for (int i = 0; i < px.length; i++) {
            if (Color.alpha(fg[i]) > 0) {
                left = Math.min(left, i % w);
                right = Math.max(right, i % w);
                top = Math.min(top, i / w);
                bottom = Math.max(bottom, i / w);
            }
        }
        if (right < 0) return source;
        // the squares that come loose, and how far they fly
        int size = Math.max(2, Math.max(w, h) / PARTICLES);
        float spread = strength / 100f;
        Random random = new Random(SEED);
        int cols = (right - left) / size + 1, rows = (bottom - top) / size + 1;
        int[] dx = new int[cols * rows], dy = new int[cols * rows];
        for (int s = 0; s < dx.length; s++) {
            float loose = ((s % cols) * size / (float) Math.max(1, right - left) - (1 - spread)) / Math.max(spread, 1e-3f);
            if (random.nextFloat() < loose) {
                dx[s] = Math.round(loose * spread * w / 3 * (0.5f + random.nextFloat()));
                dy[s] = Math.round((random.nextFloat() - 0.5f) * 4 * size * loose);
            }
        }
        // where a square left, the background filled from around the person and its soft rim
        int[] grown = fg.clone();
        BitmapBlur.boxBlur(grown, w, h, RIM);
        boolean[] hole = new boolean[px.length];
        for (int i = 0; i < px.length; i++) {
            hole[i] = Color.alpha(grown[i]) > 0;
        }
        int[] back = px.clone();
        RemoveDialog.fill(back, hole.clone(), w);
        int[] out = px.clone();
        for (int i = 0; i < px.length; i++) {
            int col = Math.max(0, Math.min(cols - 1, (i % w - left) / size));
            int s = Math.max(0, Math.min(rows - 1, (i / w - top) / size)) * cols + col;
            if (hole[i] && (dx[s] != 0 || dy[s] != 0)) out[i] = back[i];
        }
        // the loose squares of the person, at their new places
        for (int s = 0; s < dx.length; s++) {
            if (dx[s] == 0 && dy[s] == 0) continue;
            int sx = left + (s % cols) * size, sy = top + (s / cols) * size;
            for (int y = sy; y < Math.min(sy + size, h); y++) {
                for (int x = sx; x < Math.min(sx + size, w); x++) {
                    int i = y * w + x, tx = x + dx[s], ty = y + dy[s];
                    if (tx >= w || ty < 0 || ty >= h) continue;
                    out[ty * w + tx] = BeautyDialog.mix(out[ty * w + tx], px[i], Color.alpha(fg[i]) / 255f);
                }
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
