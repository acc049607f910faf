package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in (CPU) for GPUImage's white balance filter, as a warmth: adds value * 80 to red and
 * takes it from blue.
 */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {

    public GPUImageWhiteBalanceFilter(float warmth) {
        super(warmth);
    }

    @Override
    public void apply(int[] px, int w, int h) {
        float shift = value * 80;
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            px[i] = argb(p >>> 24, ((p >> 16) & 0xff) + shift, (p >> 8) & 0xff, (p & 0xff) - shift);
        }
    }
}
