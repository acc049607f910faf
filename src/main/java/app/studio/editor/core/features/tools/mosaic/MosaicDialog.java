package app.studio.editor.core.features.tools.mosaic;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: MOSAIC. Brushes the mosaic or the blurred copy over the photo. */
public class MosaicDialog {

    public static void show(AppCompatActivity activity, Bitmap mosaic, Bitmap blurred, Listener listener) {
        throw new UnsupportedOperationException("pending: MOSAIC");
    }

    public interface Listener {
    }
}
