package com.obravia.photoeditor.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The filtered picture of a PhotoEditorView, drawn on the CPU in the same place as the photo. The
 * effect is a colour matrix named by setFilterEffect: "grayscale", "sepia", "invert", "warm",
 * "cool" or "vivid", or an adjust configuration "adjust brightness contrast saturation
 * temperature" (four numbers); "", "none" and any other name mean no effect.
 * setFilterIntensity(0..1) blends the effect's matrix with the identity.
 */
public class FilterSurfaceView extends View {
    /** The area the picture is drawn in, in view pixels. */
    public static class Viewport {
        public int x, y, width, height;
    }

    public PhotoEditorView photoEditorView;
    public String filterEffect = "";
    public float intensity = 1f;
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FilterSurfaceView(Context context, PhotoEditorView photoEditorView) {
        super(context);
        this.photoEditorView = photoEditorView;
    }

    /** A new effect starts at full intensity. */
    public void setFilterEffect(String filterEffect) {
        this.filterEffect = filterEffect == null ? "" : filterEffect;
        this.intensity = 1f;
        updatePaint();
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
        updatePaint();
    }

    public void updatePaint() {
        float[] effect = effectMatrix(filterEffect);
        if (effect == null) {
            paint.setColorFilter(null);
        } else {
            float[] identity = new ColorMatrix().getArray();
            float[] blended = new float[20];
            for (int i = 0; i < 20; i++) {
                blended[i] = identity[i] + (effect[i] - identity[i]) * intensity;
            }
            paint.setColorFilter(new ColorMatrixColorFilter(blended));
        }
        invalidate();
    }

    /**
     * The 4x5 colour matrix of a named effect, or null for no effect.
     */
    public static float[] effectMatrix(String name) {
        ColorMatrix matrix = new ColorMatrix();
        if (name.startsWith(ADJUST)) {
            return adjustMatrix(name.substring(ADJUST.length()).trim().split("\\s+"));
        }
        switch (name.toLowerCase()) {
            case "grayscale":
                matrix.setSaturation(0f);
                break;
            case "vivid":
                matrix.setSaturation(1.6f);
                break;
            case "sepia":
                matrix.set(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case "invert":
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            case "warm":
                matrix.setScale(1.15f, 1.05f, 0.85f, 1f);
                break;
            case "cool":
                matrix.setScale(0.85f, 1.0f, 1.15f, 1f);
                break;
            default:
                return null;
        }
        return matrix.getArray();
    }

    public static final String ADJUST = "adjust";

    /** Brightness (-1..1, added), contrast (around mid-grey), saturation, temperature (-1..1). */
    public static float[] adjustMatrix(String[] values) {
        float brightness = Float.parseFloat(values[0]) * 255f;
        float contrast = Float.parseFloat(values[1]);
        float temperature = Float.parseFloat(values[3]);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(Float.parseFloat(values[2]));
        float offset = 128f * (1f - contrast) + brightness;
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast * (1 + 0.2f * temperature), 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast * (1 - 0.2f * temperature), 0, offset,
                0, 0, 0, 1, 0}));
        return matrix.getArray();
    }

    /**
     * The drawn picture's area; before layout, the photo's own size (only the ratio is used).
     */
    public Viewport getRenderViewport() {
        Viewport viewport = new Viewport();
        Bitmap bitmap = photoEditorView.getCurrentBitmap();
        if (bitmap == null) {
            return viewport;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            viewport.width = bitmap.getWidth();
            viewport.height = bitmap.getHeight();
            return viewport;
        }
        RectF rect = photoEditorView.getContentRect();
        viewport.x = Math.round(rect.left);
        viewport.y = Math.round(rect.top);
        viewport.width = Math.round(rect.width());
        viewport.height = Math.round(rect.height());
        return viewport;
    }

    /**
     * The whole photo with the current effect, at the photo's size.
     */
    public Bitmap getFilteredBitmap() {
        Bitmap bitmap = photoEditorView.getCurrentBitmap();
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = photoEditorView.getCurrentBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, photoEditorView.getPhotoMatrix(), paint);
        }
    }
}
