package n.a.a.a.a;

/**
 * Stand-in for the base of the GPUImage filters the code reaches under obfuscated names
 * (n.a.a.a.a.*). GPUImage needs OpenGL, absent here, so each filter is a small CPU operation on
 * ARGB pixels. a(float) sets the filter's value; a() releases it (nothing to release on the CPU).
 */
public abstract class CpuFilter {
    protected float value;

    protected CpuFilter(float value) {
        this.value = value;
    }

    public void a(float value) {
        this.value = value;
    }

    public void a() {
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
