package app.photo.studio.editor.features.panels.shape;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: CROP (guess: launch mode 23 opens it; a shape crop, same arguments as CropDialog.show). */
public class ShapeHelper {

    public static void apply(AppCompatActivity activity, Listener listener, Bitmap bitmap) {
        throw new UnsupportedOperationException("pending: CROP");
    }

    public interface Listener {
    }
}
