package app.photo.studio.editor.features.panels.glitch;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.studio.editor.features.panels.sky.SkyHelper;

/** SMOOTHER: the user brushes the softened copy over the photo (the blur brush of SkyHelper). */
public class GlitchHelper {

    public static void apply(AppCompatActivity activity, Listener listener, Bitmap bitmap, Bitmap blurred) {
        SkyHelper.apply(activity, bitmap, blurred, null, listener, false);
    }

    public interface Listener extends SkyHelper.Listener {
    }
}
