package app.editor.feature.common;

import android.graphics.Bitmap;

/** Bitmap helpers the blur-based tools share: a scaled-down copy and a box blur. */
public final class BitmapBlur {
    /** Longest side of the copy scaleDown returns. */
    public static final int MAX_SIZE = 1024;

    private BitmapBlur() {
    }

    /** The bitmap scaled so its longest side is at most MAX_SIZE; smaller bitmaps come back as is. */
    public static Bitmap scaleDown(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min(1f, MAX_SIZE / (float) Math.max(w, h));
        if (scale == 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
                Math.max(1, Math.round(h * scale)), true);
    }

    /** A copy blurred with a box of the given radius in pixels, run twice (rows, then columns). */
    public static Bitmap blur(Bitmap bitmap, float radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        boxBlur(px, w, h, Math.round(radius));
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Blurs the ARGB pixels of a w by h image in place, all four channels. */
    public static void boxBlur(int[] px, int w, int h, int radius) {
        if (radius < 1) {
            return;
        }
        int[] tmp = new int[px.length];
        blurRows(px, tmp, w, h, radius);
        blurRows(tmp, px, h, w, radius);
    }

    /** Blurs the ARGB pixels of a w by h image in place along its rows only. */
    public static void boxBlurRows(int[] px, int w, int h, int radius) {
        int[] tmp = new int[px.length];
        blurRows(px, tmp, w, h, radius);
        blurRows(tmp, px, h, w, 0);
    }

    // Averages each row of in (w by h) over 2 * r + 1 pixels, edges repeated, and writes the
    // result transposed into out (h by w), so a second call blurs the columns.
    private static void blurRows(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int cin = in[row + Math.min(x + r + 1, w - 1)];
                int cout = in[row + Math.max(x - r, 0)];
                a += (cin >>> 24) - (cout >>> 24);
                red += ((cin >> 16) & 0xff) - ((cout >> 16) & 0xff);
                g += ((cin >> 8) & 0xff) - ((cout >> 8) & 0xff);
                b += (cin & 0xff) - (cout & 0xff);
            }
        }
    }
}
