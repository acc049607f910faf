package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for the base of GPUImage's filters (jp.co.cyberagent.android.gpuimage.filter).
 * GPUImage renders through OpenGL ES and EGL, absent here, so each filter is a small CPU operation
 * on ARGB pixels. destroy() releases it (nothing to release on the CPU).
 */
public abstract class GPUImageFilter {
    protected float value;

    protected GPUImageFilter(float value) {
        this.value = value;
    }

    public final void destroy() {
    }

    /** Filters the pixels of a w by h image in place. */
    public abstract void apply(int[] px, int w, int h);

    static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
    }

    static int argb(int alpha, float r, float g, float b) {
        return (alpha << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }
}
