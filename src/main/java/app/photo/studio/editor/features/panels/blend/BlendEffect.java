package app.photo.studio.editor.features.panels.blend;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: INSTA. Launch mode 25 opens it with the same preview and blurred pair as BlurDialog. */
public class BlendEffect {

    public static void apply(AppCompatActivity activity, Bitmap preview, Bitmap blurred, Callback callback) {
        throw new UnsupportedOperationException("pending: INSTA");
    }

    public interface Callback {
    }
}
