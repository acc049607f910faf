package app.photo.studio.editor.features.panels.blend;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.feature.tool.blur.BlurDialog;

/** INSTA as launch mode 25 opens it: the same square-fit dialog as BlurDialog. */
public class BlendEffect {

    public static void apply(AppCompatActivity activity, Bitmap preview, Bitmap blurred, Callback callback) {
        BlurDialog.show(activity, preview, blurred, callback::onBitmapSaved);
    }

    public interface Callback {
        void onBitmapSaved(Bitmap bitmap);
    }
}
