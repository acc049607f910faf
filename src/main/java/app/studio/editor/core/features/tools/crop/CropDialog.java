package app.studio.editor.core.features.tools.crop;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: CROP. The crop dialog. */
public class CropDialog {

    public static void show(AppCompatActivity activity, OnCropListener listener, Bitmap bitmap) {
        throw new UnsupportedOperationException("pending: CROP");
    }

    public interface OnCropListener {
        void onBitmapUpdated(Bitmap bitmap);
    }
}
