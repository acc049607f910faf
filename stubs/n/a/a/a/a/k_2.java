package n.a.a.a.a;

/**
 * Stand-in (CPU) for a GPUImage tone (levels) filter: a gamma curve of 1 / (1 + tone), which
 * lifts the mid-tones, scaled by level (1 keeps white at 255).
 */
public class k_2 extends CpuFilter {
    protected float level;

    public k_2(float tone, float level) {
        super(tone);
        this.level = level;
    }

    @Override
    public void apply(int[] px, int w, int h) {
        int[] lut = new int[256];
        double gamma = 1.0 / (1.0 + Math.max(-0.9f, value));
        for (int i = 0; i < 256; i++) {
            lut[i] = clamp((float) (255 * level * Math.pow(i / 255.0, gamma)));
        }
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            px[i] = (p & 0xff000000) | (lut[(p >> 16) & 0xff] << 16) | (lut[(p >> 8) & 0xff] << 8) | lut[p & 0xff];
        }
    }
}
