package app.photo.studio.editor.light.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: PORTRAIT. Light and background effects around the cut-out person. */
public class LightEffectDialog {

    public static void show(AppCompatActivity activity, Bitmap bitmap, Bitmap foreground, Context context, Listener listener) {
        throw new UnsupportedOperationException("pending: PORTRAIT");
    }

    public interface Listener {
    }
}
