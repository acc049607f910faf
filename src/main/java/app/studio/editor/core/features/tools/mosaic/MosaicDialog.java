package app.studio.editor.core.features.tools.mosaic;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;
import app.studio.editor.core.features.effects.BitmapEffects;

/**
 * MOSAIC: pixelates the photo. It starts from the mosaic BitmapEffects made (cells of 1/CELLS of
 * the longest side); the strength widens the blocks to up to 1 + MAX_EXTRA_CELLS cells. Each block
 * takes the mosaic's colour at its top-left corner, which is the photo's colour there.
 */
public class MosaicDialog extends ToolDialog {
    /** Cells added to a block's side at full strength. */
    public static final int MAX_EXTRA_CELLS = 10;

    public final Listener listener;

    public MosaicDialog(Listener listener) {
        this.listener = listener;
    }

    /** blurred is not used: the tool pixelates only. */
    public static void show(AppCompatActivity activity, Bitmap mosaic, Bitmap blurred, Listener listener) {
        new MosaicDialog(listener).open(activity, mosaic);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_mosaic;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int cell = Math.max(1, Math.max(w, h) / BitmapEffects.CELLS);
        int block = cell * (1 + strength * MAX_EXTRA_CELLS / 100);
        int[] px = pixels(source);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                px[y * w + x] = px[(y - y % block) * w + (x - x % block)];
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
