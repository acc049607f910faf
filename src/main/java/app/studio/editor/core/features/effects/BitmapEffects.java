package app.studio.editor.core.features.effects;

import android.graphics.Bitmap;

import app.editor.feature.common.BitmapBlur;

/** The two layers MOSAIC brushes with: a pixelated copy and a blurred copy of the photo. */
public final class BitmapEffects {
    /** Mosaic cells per longest side. */
    public static final int CELLS = 32;

    private BitmapEffects() {
    }

    /** A copy where each square cell takes the colour of its top-left pixel. */
    public static Bitmap createMosaic(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cell = Math.max(1, Math.max(w, h) / CELLS);
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                px[y * w + x] = px[(y - y % cell) * w + (x - x % cell)];
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    public static Bitmap createBlur(Bitmap bitmap, float radius) {
        return BitmapBlur.blur(bitmap, radius);
    }
}
