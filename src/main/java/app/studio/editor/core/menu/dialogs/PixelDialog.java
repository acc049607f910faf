package app.studio.editor.core.menu.dialogs;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: PIXEL. The pixel-art dialog. */
public class PixelDialog {

    public static void show(AppCompatActivity activity, Bitmap bitmap, Context context, Listener listener) {
        throw new UnsupportedOperationException("pending: PIXEL");
    }

    public interface Listener {
    }
}
