package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in (CPU) for the GPUImage vignette filter: darkens by value * d², d being the distance
 * from the centre (1 at the corners).
 */
public class GPUImageVignetteFilter extends GPUImageFilter {

    public GPUImageVignetteFilter(float amount) {
        super(amount);
    }

    @Override
    public void apply(int[] px, int w, int h) {
        float cx = (w - 1) / 2f, cy = (h - 1) / 2f;
        float max = cx * cx + cy * cy;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float d2 = max == 0 ? 0 : ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / max;
                float f = Math.max(0f, 1f - value * d2);
                int p = px[y * w + x];
                px[y * w + x] = argb(p >>> 24, ((p >> 16) & 0xff) * f, ((p >> 8) & 0xff) * f, (p & 0xff) * f);
            }
        }
    }
}
