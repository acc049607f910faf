/*
 * Plain value holder. The eight fields are public and can be written directly, each getter just
 * returns its field, and no range is enforced.
 */
package app.photo.studio.editor.feature.model;

/** The eight adjust values of a photo, 0 when untouched. */
public class AdjustValues {
    public int brightness;
    public int contrast;
    public int saturation;
    public int sharpen;
    public int hue;
    public int warmth;
    public int highlight;
    public int shadow;

    public int getBrightness() {
        return brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public int getSaturation() {
        return saturation;
    }

    public int getSharpen() {
        return sharpen;
    }

    public int getHue() {
        return hue;
    }

    public int getWarmth() {
        return warmth;
    }

    public int getHighlight() {
        return highlight;
    }

    public int getShadow() {
        return shadow;
    }
}
