package app.photo.studio.editor.feature.panel.overlay;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: BEAUTY. Same three-argument opening as BeautyDialog.show. */
public class OverlayFragment {

    public static void show(AppCompatActivity activity, Bitmap bitmap, Listener listener) {
        throw new UnsupportedOperationException("pending: BEAUTY");
    }

    public interface Listener {
    }
}
