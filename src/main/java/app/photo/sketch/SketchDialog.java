package app.photo.sketch;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: SKETCH. The pencil-sketch dialog. */
public class SketchDialog {

    public static void show(AppCompatActivity activity, Bitmap bitmap, Context context, Listener listener) {
        throw new UnsupportedOperationException("pending: SKETCH");
    }

    public interface Listener {
        void onBitmapSaved(Bitmap bitmap);
    }
}
