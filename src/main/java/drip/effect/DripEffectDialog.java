package drip.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;

/**
 * DRIP: the person (the segmentation's foreground) over a plain BACKGROUND, with paint drips
 * running down from the person's lower edge in the person's colour just above it. The drips are
 * DRIPS bands across the width, each rounded at its tip, of 1, 2 or 3 thirds of the longest
 * length; the strength is that length, up to a quarter of the height.
 */
public class DripEffectDialog extends ToolDialog {
    public static final int BACKGROUND = Color.rgb(255, 205, 210);
    public static final int DRIPS = 20;
    /** The drip takes the person's colour up to 1/EDGE of the height above its lower edge (past the soft rim). */
    public static final int EDGE = 50;

    public final Bitmap foreground;
    public final ResultListener listener;

    public DripEffectDialog(Bitmap foreground, ResultListener listener) {
        this.foreground = foreground;
        this.listener = listener;
    }

    public static void showDripEffect(AppCompatActivity activity, Bitmap bitmap, Bitmap foreground, Context context, ResultListener listener) {
        new DripEffectDialog(foreground, listener).open(activity, bitmap);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_drip;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        int[] fg = pixels(Bitmap.createScaledBitmap(foreground, w, h, false));
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            out[i] = Color.alpha(fg[i]) > 127 ? px[i] | 0xff000000 : BACKGROUND;
        }
        int width = Math.max(1, w / DRIPS);
        int longest = h * strength / 400;
        for (int x = 0; x < w; x++) {
            int bottom = h - 1;
            while (bottom >= 0 && Color.alpha(fg[bottom * w + x]) <= 127) {
                bottom--;
            }
            if (bottom < 0) {
                continue;
            }
            int from = bottom;
            while (from > bottom - h / EDGE && from > 0 && Color.alpha(fg[(from - 1) * w + x]) > 127) {
                from--;
            }
            float t = (x % width) * 2f / width - 1;
            int length = Math.round(longest * (1 + x / width % 3) / 3f * (1 - t * t));
            for (int y = bottom + 1; y <= Math.min(h - 1, bottom + length); y++) {
                out[y * w + x] = out[from * w + x];
            }
        }
        return bitmapOf(out, w, h);
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onDripApplied(result);
    }

    public interface ResultListener {
        void onDripApplied(Bitmap bitmap);
    }
}
