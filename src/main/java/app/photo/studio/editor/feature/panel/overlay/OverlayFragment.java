package app.photo.studio.editor.feature.panel.overlay;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.studio.editor.core.features.tools.beauty.BeautyDialog;

/** Opens BeautyDialog: the task that calls it has the same shape as the BEAUTY task. */
public class OverlayFragment {

    public static void show(AppCompatActivity activity, Bitmap bitmap, Listener listener) {
        BeautyDialog.show(activity, bitmap, listener);
    }

    public interface Listener extends BeautyDialog.Listener {
    }
}
