package com.obravia.art.styletransfer;

import android.graphics.Bitmap;

/**
 * Stand-in for the style-transfer model of the art screen (FilterActivity): the model can't be had
 * here. Each style is computed from the photo's own pixels by a plain rule instead of a network:
 * 0 "Pop art": each colour channel full on where it is above that channel's mean over the photo,
 * else off; 1 "Duotone": the brightness, stretched over the photo's own darkest..brightest range,
 * from navy to peach; 2 "Ink": the brightness in four steps, dark ink on warm paper.
 */
public final class StyleTransferModel {
    public static final String[] STYLES = {"Pop art", "Duotone", "Ink"};

    private StyleTransferModel() {
    }

    /** The photo in the given style (an index of STYLES), alpha kept. */
    public static Bitmap transfer(Bitmap photo, int style) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] px = new int[w * h];
        photo.getPixels(px, 0, w, 0, 0, w, h);
        long[] sum = new long[3];
        int[] luma = new int[px.length];
        int min = 255, max = 0;
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            sum[0] += (c >> 16) & 0xff;
            sum[1] += (c >> 8) & 0xff;
            sum[2] += c & 0xff;
            luma[i] = (((c >> 16) & 0xff) * 77 + ((c >> 8) & 0xff) * 150 + (c & 0xff) * 29) >> 8;
            min = Math.min(min, luma[i]);
            max = Math.max(max, luma[i]);
        }
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int rgb;
            if (style == 0) {
                rgb = 0;
                for (int k = 0; k < 3; k++) {
                    int shift = 16 - 8 * k;
                    if (((c >> shift) & 0xff) > sum[k] / px.length) rgb |= 0xff << shift;
                }
            } else if (style == 1) {
                float t = max == min ? 0.5f : (luma[i] - min) / (float) (max - min);
                rgb = mix(0x1E2A5A, 0xFFBE8C, t);
            } else {
                rgb = mix(0x1B1B2F, 0xF4E9D8, Math.min(3, luma[i] / 64) / 3f);
            }
            px[i] = (c & 0xff000000) | rgb;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    // The colour t (0..1) of the way from rgb a to rgb b.
    private static int mix(int a, int b, float t) {
        int rgb = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            int from = (a >> shift) & 0xff, to = (b >> shift) & 0xff;
            rgb |= Math.round(from + (to - from) * t) << shift;
        }
        return rgb;
    }
}
