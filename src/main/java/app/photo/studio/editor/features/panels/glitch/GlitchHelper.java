package app.photo.studio.editor.features.panels.glitch;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: SMOOTHER (guess: launch mode 24 opens it with the photo and a softened copy). */
public class GlitchHelper {

    public static void apply(AppCompatActivity activity, Listener listener, Bitmap bitmap, Bitmap blurred) {
        throw new UnsupportedOperationException("pending: SMOOTHER");
    }

    public interface Listener {
    }
}
