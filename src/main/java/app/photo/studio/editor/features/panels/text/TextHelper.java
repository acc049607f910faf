package app.photo.studio.editor.features.panels.text;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: BEAUTY (guess: launch mode 19 opens it; same arguments as BeautyDialog.show). */
public class TextHelper {

    public static void apply(AppCompatActivity activity, Bitmap bitmap, Listener listener) {
        throw new UnsupportedOperationException("pending: BEAUTY");
    }

    public interface Listener {
    }
}
