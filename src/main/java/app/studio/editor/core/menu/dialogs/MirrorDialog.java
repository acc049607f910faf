package app.studio.editor.core.menu.dialogs;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;
import app.studio.editor.core.features.tools.beauty.BeautyDialog;

/**
 * MIRROR: one half of the photo (the chosen one: left, right, top or bottom) is reflected over
 * the middle line onto the other half. The strength is how much of the reflection shows.
 */
public class MirrorDialog extends ToolDialog {
    public static final int LEFT = 0, RIGHT = 1, TOP = 2, BOTTOM = 3;

    private final Listener listener;

    public MirrorDialog(Listener listener) {
        this.listener = listener;
        this.strength = 100;
    }

    public static void show(AppCompatActivity activity, Bitmap bitmap, Listener listener) {
        new MirrorDialog(listener).open(activity, bitmap);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_mirror;
    }

    @Override
    protected int getChoices() {
        return R.array.mirror_sides;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            // the row (and below, the column) the pixel is reflected from, if it is on the other half
            int my = choice == TOP && y > h - 1 - y || choice == BOTTOM && y < h - 1 - y ? h - 1 - y : y;
            for (int x = 0; x < w; x++) {
                int mx = choice == LEFT && x > w - 1 - x || choice == RIGHT && x < w - 1 - x ? w - 1 - x : x;
                out[y * w + x] = BeautyDialog.mix(px[y * w + x], px[my * w + mx], strength / 100f);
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
