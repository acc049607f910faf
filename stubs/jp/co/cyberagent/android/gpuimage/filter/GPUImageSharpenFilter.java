package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in (CPU) for the GPUImage sharpen filter: the GPUImage kernel, centre 1 + 4 * value and
 * the four neighbours -value (edges repeated); alpha kept.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {

    /**
     * GPUImage's sharpen filter also has setSharpness(float) to change the amount later; this stub
     * has none, so the value set here stays fixed.
     */
    public GPUImageSharpenFilter(float sharpness) {
        super(sharpness);
    }

    @Override
    public void apply(int[] px, int w, int h) {
        int[] src = px.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src[y * w + x];
                int l = src[y * w + Math.max(x - 1, 0)], r = src[y * w + Math.min(x + 1, w - 1)];
                int u = src[Math.max(y - 1, 0) * w + x], d = src[Math.min(y + 1, h - 1) * w + x];
                px[y * w + x] = argb(c >>> 24, sharpen(c, l, r, u, d, 16), sharpen(c, l, r, u, d, 8),
                        sharpen(c, l, r, u, d, 0));
            }
        }
    }

    private float sharpen(int c, int l, int r, int u, int d, int shift) {
        int sum = ((l >> shift) & 0xff) + ((r >> shift) & 0xff) + ((u >> shift) & 0xff) + ((d >> shift) & 0xff);
        return ((c >> shift) & 0xff) * (1 + 4 * value) - sum * value;
    }
}
