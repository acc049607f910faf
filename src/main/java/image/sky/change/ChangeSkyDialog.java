/*
 * Replaces the masked sky of a photo. Each pixel whose mask alpha is non-zero is blended toward a
 * sky bitmap. The sky starts as a dusk gradient and can be swapped for a picked photo through
 * setSkyImage. render does the blend, and deliver passes the result to the listener.
 */
package image.sky.change;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import app.editor.R;
import app.editor.feature.common.ToolDialog;
import app.photo.editor.ui.picker.core.api.ImagePicker;

/**
 * SKY: the photo's sky (the opaque pixels of the mask) replaced by a new sky, a dusk gradient or a
 * picked photo (setSkyImage). The strength sets how much of the new sky shows.
 */
public class ChangeSkyDialog extends ToolDialog {
    public final Bitmap mask;
    public final OnSkyChangeListener listener;
    public Bitmap sky;

    public ChangeSkyDialog(Bitmap photo, Bitmap mask, OnSkyChangeListener listener) {
        this.source = photo;
        this.mask = mask;
        this.listener = listener;
        // Strength starts at 100, so the new sky fully covers the masked area until the user
        // lowers it.
        this.strength = 100;
        // The gradient is made at the photo's size so that render can read it pixel for pixel
        // alongside the photo.
        sky = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Paint dusk = new Paint();
        dusk.setShader(new LinearGradient(0, 0, 0, photo.getHeight(), 0xFF1A237E, 0xFFFF8A65, Shader.TileMode.CLAMP));
        new Canvas(sky).drawPaint(dusk);
    }

    public void setSkyImage(Bitmap bitmap, String path) {
        // A picked sky is stretched to the photo's exact size, ignoring its aspect ratio, so its
        // pixel indices line up with the photo's.
        sky = Bitmap.createScaledBitmap(bitmap, source.getWidth(), source.getHeight(), true);
        refresh();
    }

    @Override
    protected int getTitle() {
        return R.string.tool_sky;
    }

    @Override
    protected int getExtraAction() {
        return R.string.pick_sky;
    }

    @Override
    protected void onExtraAction() {
        listener.onPickImage(ImagePicker.PICK_SKY);
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int[] px = pixels(source);
        int[] skyPx = pixels(sky);
        // The mask is read index for index with the photo, so it needs the same width and at least
        // as many pixels.
        int[] maskPx = pixels(mask);
        // At strength 40, a is 0.4, so a photo red of 200 under a sky red of 100 becomes 200*0.6 +
        // 100*0.4 = 160.
        float a = strength / 100f;
        for (int i = 0; i < px.length; i++) {
            // Pixels with mask alpha 0 keep the photo unchanged. Any non-zero alpha, even a faint
            // one, gets the full blend by a and comes out opaque.
            if ((maskPx[i] >>> 24) == 0) continue;
            int c = px[i], s = skyPx[i];
            int r = Math.round(((c >> 16) & 0xff) * (1 - a) + ((s >> 16) & 0xff) * a);
            int g = Math.round(((c >> 8) & 0xff) * (1 - a) + ((s >> 8) & 0xff) * a);
            int b = Math.round((c & 0xff) * (1 - a) + (s & 0xff) * a);
            px[i] = 0xff000000 | (r << 16) | (g << 8) | b;
        }
        return bitmapOf(px, source.getWidth(), source.getHeight());
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onSkyApplied(result);
    }

    public interface OnSkyChangeListener {
        void onSkyApplied(Bitmap bitmap);

        void onSkyDismissed();

        void onPickImage(int requestCode);
    }
}
