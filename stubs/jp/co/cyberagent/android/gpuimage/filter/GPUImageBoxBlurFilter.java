package jp.co.cyberagent.android.gpuimage.filter;

import app.editor.feature.common.BitmapBlur;

/**
 * Stand-in (CPU) for GPUImage's box blur filter: a box blur whose radius is value times a fiftieth of
 * the longest side (value 1 on a 500 px image: 10 px).
 */
public class GPUImageBoxBlurFilter extends GPUImageFilter {

    public GPUImageBoxBlurFilter(float amount) {
        super(amount);
    }

    @Override
    public void apply(int[] px, int w, int h) {
        BitmapBlur.boxBlur(px, w, h, Math.round(value * Math.max(w, h) / 50f));
    }
}
