package effects.engine;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Runs one filter over one bitmap, in the call order of a GPUImage engine: b(Bitmap) sets the
 * input, a(filter) sets the filter, b() returns a filtered copy, a() drops the filter. The input
 * is never changed.
 */
public class EffectEngine {
    public Bitmap input;
    public GPUImageFilter filter;

    public EffectEngine(Context context) {
    }

    public void b(Bitmap bitmap) {
        input = bitmap;
    }

    public void a(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** The input with the filter applied (a plain copy with no filter); null with no input. */
    public Bitmap b() {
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

    public void a() {
        filter = null;
    }
}
