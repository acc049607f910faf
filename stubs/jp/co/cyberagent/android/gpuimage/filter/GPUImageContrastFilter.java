package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in (CPU) for the GPUImage contrast filter: spreads each channel from mid-grey by value (1 keeps it). */
public class GPUImageContrastFilter extends GPUImageFilter {

    public GPUImageContrastFilter(float contrast) {
        super(contrast);
    }

    public void setContrast(float contrast) {
        value = contrast;
    }

    @Override
    public void apply(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            px[i] = argb(p >>> 24, (((p >> 16) & 0xff) - 128) * value + 128,
                    (((p >> 8) & 0xff) - 128) * value + 128, ((p & 0xff) - 128) * value + 128);
        }
    }
}
