/*
 * Crops a photo to a centred rectangle. The overridden render cuts the same share off the left and
 * right and the same share off the top and bottom. deliver passes the crop to the listener given
 * at construction.
 */
package app.studio.editor.core.features.tools.crop;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;

/** CROP: trims the photo evenly from every side, keeping its centre. */
public class CropDialog extends ToolDialog {
    /** The share of each side trimmed at full strength. */
    public static final float MAX_TRIM = 0.4f;

    public final OnCropListener listener;

    public CropDialog(OnCropListener listener) {
        this.listener = listener;
    }

    public static void show(AppCompatActivity activity, OnCropListener listener, Bitmap bitmap) {
        new CropDialog(listener).open(activity, bitmap);
    }

    @Override
    protected int getTitle() {
        return R.string.tool_crop;
    }

    @Override
    protected Bitmap render(Bitmap source, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        // The trim per side is strength percent of MAX_TRIM of the width, truncated to whole
        // pixels. For example, w 1000 at strength 50 gives dx 200 and a crop 600 pixels wide. The
        // same rule on h keeps the centre in place.
        int dx = (int) (w * MAX_TRIM * strength / 100);
        int dy = (int) (h * MAX_TRIM * strength / 100);
        return Bitmap.createBitmap(source, dx, dy, w - 2 * dx, h - 2 * dy);
    }

    @Override
    protected void deliver(Bitmap result) {
        listener.onBitmapUpdated(result);
    }

    public interface OnCropListener {
        void onBitmapUpdated(Bitmap bitmap);
    }
}
