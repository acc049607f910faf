package app.photo.enhance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;
import app.photo.studio.editor.features.panels.blend.BlendEffect;

/**
 * ENHANCER: auto-enhance. Each colour channel's range (CLIP of the pixels left out at each end) is
 * stretched towards 0..255 (a flat channel is left as is) and the saturation is lifted by up to SATURATION; the strength is how far.
 * Shown with show(fm, tag); the result goes to the activity it was made with.
 */
public class EnhancerDialog extends ToolDialog {
    /** The share of pixels at each end of a channel left out of its range. */
    public static final float CLIP = 0.01f;
    /** Saturation added at full strength. */
    public static final float SATURATION = 0.4f;

    public AppCompatActivity activity;

    public EnhancerDialog(AppCompatActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.source = bitmap;
    }

    @Override
    protected int getTitle() {
        return R.string.tool_enhancer;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = pixels(source);
        float a = strength / 100f;
        int[][] lut = new int[3][256];
        for (int ch = 0; ch < 3; ch++) {
            int shift = 16 - 8 * ch;
            int[] hist = new int[256];
            for (int c : px) {
                hist[(c >> shift) & 0xff]++;
            }
            int lo = 0, hi = 255, s = hist[0];
            while (s <= px.length * CLIP && lo < 255) {
                s += hist[++lo];
            }
            s = hist[255];
            while (s <= px.length * CLIP && hi > lo) {
                s += hist[--hi];
            }
            if (hi == lo) {
                lo = 0;
                hi = 255;
            }
            float newLo = lo * (1 - a);
            float scale = (hi + (255 - hi) * a - newLo) / (hi - lo);
            for (int v = 0; v < 256; v++) {
                lut[ch][v] = Math.min(255, Math.max(0, Math.round(newLo + (v - lo) * scale)));
            }
        }
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = (c & 0xff000000) | lut[0][(c >> 16) & 0xff] << 16 | lut[1][(c >> 8) & 0xff] << 8 | lut[2][c & 0xff];
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1 + SATURATION * a);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmapOf(px, w, h), 0, 0, paint);
        return out;
    }

    /** The activity takes the result as a BlendEffect.Callback (onBitmapSaved). */
    @Override
    protected void deliver(Bitmap result) {
        ((BlendEffect.Callback) activity).onBitmapSaved(result);
    }
}
