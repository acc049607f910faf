package app.studio.editor.core.features.tools.beauty;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: BEAUTY. The face and body reshape dialog. */
public class BeautyDialog {

    public static void show(AppCompatActivity activity, Bitmap bitmap, Listener listener) {
        throw new UnsupportedOperationException("pending: BEAUTY");
    }

    public interface Listener {
        void onBeautySaved(Bitmap bitmap);
    }
}
