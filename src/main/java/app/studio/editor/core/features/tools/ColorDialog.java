package app.studio.editor.core.features.tools;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;
import app.studio.editor.core.features.tools.mosaic.MosaicDialog;

/**
 * COLOR: colour pop. The photo's dominant hue (the 10-degree band with the most saturation) keeps
 * its colour; hues more than HUE_RANGE away fade to grey, fully from 2 * HUE_RANGE on. The strength
 * is how far they fade. The result goes to the activity it is shown from.
 */
public class ColorDialog extends ToolDialog {
    /** Degrees of hue kept on each side of the dominant hue. */
    public static final float HUE_RANGE = 30f;

    public static void show(AppCompatActivity activity, Bitmap bitmap) {
        new ColorDialog().open(activity, bitmap);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_color;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        float[] hsv = new float[3];
        float[] weight = new float[36];
        for (int c : px) {
            Color.colorToHSV(c, hsv);
            weight[(int) hsv[0] / 10 % 36] += hsv[1];
        }
        int band = 0;
        for (int i = 1; i < 36; i++) {
            band = weight[i] > weight[band] ? i : band;
        }
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            Color.colorToHSV(c, hsv);
            float d = Math.abs(hsv[0] - (band * 10 + 5));
            d = Math.min(d, 360 - d);
            float grey = strength / 100f * Math.min(1, Math.max(0, (d - HUE_RANGE) / HUE_RANGE));
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            float l = 0.299f * r + 0.587f * g + 0.114f * b;
            px[i] = Color.argb(Color.alpha(c), Math.round(r + (l - r) * grey),
                    Math.round(g + (l - g) * grey), Math.round(b + (l - b) * grey));
        }
        return bitmapOf(px, w, h);
    }

    /** The activity takes the result as a MosaicDialog.Listener (onBitmapSaved). */
    @Override
    protected void deliver(Bitmap result) {
        ((MosaicDialog.Listener) requireActivity()).onBitmapSaved(result);
    }
}
