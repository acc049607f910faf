package effects.engine;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Runs one filter over one bitmap, in the call order of a GPUImage engine: setImage sets the
 * input, setFilter the filter, getBitmapWithFilterApplied returns a filtered copy, clearFilter
 * drops the filter. The input is never changed.
 */
public class EffectEngine {
    public Bitmap input;
    public GPUImageFilter filter;

    public EffectEngine(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        input = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** The input with the filter applied (a plain copy with no filter); null with no input. */
    public Bitmap getBitmapWithFilterApplied() {
        if (input == null) {
            return null;
        }
        int w = input.getWidth();
        int h = input.getHeight();
        int[] px = new int[w * h];
        input.getPixels(px, 0, w, 0, 0, w, h);
        if (filter != null) {
            filter.apply(px, w, h);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    public void clearFilter() {
        filter = null;
    }
}
