package app.studio.editor.core.features.tools;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: COLOR. The colour dialog; it reports back through the activity. */
public class ColorDialog {

    public static void show(AppCompatActivity activity, Bitmap bitmap) {
        throw new UnsupportedOperationException("pending: COLOR");
    }
}
