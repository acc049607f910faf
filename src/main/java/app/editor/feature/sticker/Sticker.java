package app.editor.feature.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A drawable placed on the StickerView. The matrix maps the drawable's own rectangle
 * (0, 0, width, height) to view coordinates. The first drawable is kept as the original, so
 * getBitmap() and reset() give the unfiltered picture even after setDrawable. The light-ray values
 * are only stored here; the activity applies them.
 */
public abstract class Sticker {
    public Drawable drawable;
    public Drawable originalDrawable;
    public Matrix matrix = new Matrix();
    public int alpha = 255;
    public boolean flipped;
    public boolean locked;
    public int hue, contrast, warmth, vignette, blur, tone, sharpen;

    protected Sticker(Drawable drawable) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Width and height come from the original drawable, so a filtered drawable of the same
     * picture keeps the sticker's size on screen.
     */
    public int getWidth() {
        return Math.max(1, originalDrawable.getIntrinsicWidth());
    }

    public int getHeight() {
        return Math.max(1, originalDrawable.getIntrinsicHeight());
    }

    /**
     * The original picture as a bitmap.
     */
    public Bitmap getBitmap() {
        if (originalDrawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) originalDrawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        originalDrawable.setBounds(0, 0, getWidth(), getHeight());
        originalDrawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Puts the original drawable back; position, alpha and the stored values stay.
     */
    public void reset() {
        drawable = originalDrawable;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * The four corners in view coordinates: top-left, top-right, bottom-left, bottom-right.
     */
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getWarmth() {
        return warmth;
    }

    public void setWarmth(int warmth) {
        this.warmth = warmth;
    }

    public int getVignette() {
        return vignette;
    }

    public void setVignette(int vignette) {
        this.vignette = vignette;
    }

    public int getBlur() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public int getTone() {
        return tone;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public int getSharpen() {
        return sharpen;
    }

    public void setSharpen(int sharpen) {
        this.sharpen = sharpen;
    }
}
