package app.editor.feature.tools.processing;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.studio.editor.core.features.tools.beauty.BeautyDialog;

/** Opens BeautyDialog: the task that calls it has the same shape as the BEAUTY task. */
public class BitmapProcessor {

    public static void process(AppCompatActivity activity, Bitmap bitmap, ProcessListener listener) {
        BeautyDialog.show(activity, bitmap, listener);
    }

    public interface ProcessListener extends BeautyDialog.Listener {
    }
}
