package app.editor.feature.tools.processing;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: BEAUTY. Same three-argument opening as BeautyDialog.show. */
public class BitmapProcessor {

    public static void process(AppCompatActivity activity, Bitmap bitmap, ProcessListener listener) {
        throw new UnsupportedOperationException("pending: BEAUTY");
    }

    public interface ProcessListener {
    }
}
