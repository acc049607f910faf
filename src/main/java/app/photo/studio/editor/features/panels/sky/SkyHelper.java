package app.photo.studio.editor.features.panels.sky;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pending: SPLASH (splash true: brush colour back onto a grey mask) and BLUR (splash false: brush a
 * blurred copy over the photo).
 */
public class SkyHelper {

    public static void apply(AppCompatActivity activity, Bitmap photo, Bitmap blurred, Bitmap mask,
                             Listener listener, boolean splash) {
        throw new UnsupportedOperationException(splash ? "pending: SPLASH" : "pending: BLUR");
    }

    public interface Listener {
    }
}
