package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (CPU) for the GPUImage hue filter: turns the hue by value degrees. */
public class GPUImageHueFilter extends GPUImageFilter {

    public GPUImageHueFilter(float degrees) {
        super(degrees);
    }

    public void setHue(float degrees) {
        value = degrees;
    }

    @Override
    public void apply(int[] px, int w, int h) {
        // Unlike GPUImage's hue filter, which shifts the hue angle in YIQ space inside a shader,
        // this stub turns it with a fixed RGB matrix, so colours can differ slightly.
        double rad = Math.toRadians(value);
        float c = (float) Math.cos(rad);
        float s = (float) Math.sin(rad);
        // Hue rotation about the grey axis (luma weights .299/.587/.114).
        float rr = .299f + .701f * c + .168f * s, rg = .587f - .587f * c + .330f * s, rb = .114f - .114f * c - .497f * s;
        float gr = .299f - .299f * c - .328f * s, gg = .587f + .413f * c + .035f * s, gb = .114f - .114f * c + .292f * s;
        float br = .299f - .300f * c + 1.25f * s, bg = .587f - .588f * c - 1.05f * s, bb = .114f + .886f * c - .203f * s;
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            px[i] = argb(p >>> 24, rr * r + rg * g + rb * b, gr * r + gg * g + gb * b, br * r + bg * g + bb * b);
        }
    }
}
