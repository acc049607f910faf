package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in (CPU) for GPUImage's highlight and shadow filter: a gamma curve of 1 / (1 + shadows),
 * which lifts the dark and middle tones, scaled by highlights (1 keeps white at 255).
 */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    protected float highlights;

    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
        super(shadows);
        this.highlights = highlights;
    }

    @Override
    public void apply(int[] px, int w, int h) {
        int[] lut = new int[256];
        double gamma = 1.0 / (1.0 + Math.max(-0.9f, value));
        for (int i = 0; i < 256; i++) {
            lut[i] = clamp((float) (255 * highlights * Math.pow(i / 255.0, gamma)));
        }
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            px[i] = (p & 0xff000000) | (lut[(p >> 16) & 0xff] << 16) | (lut[(p >> 8) & 0xff] << 8) | lut[p & 0xff];
        }
    }
}
