package app.editor.feature.tool.blur;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: INSTA. The square-fit dialog: the photo over a blurred copy of itself. */
public class BlurDialog {

    public static void show(AppCompatActivity activity, Bitmap preview, Bitmap blurred, BlurListener listener) {
        throw new UnsupportedOperationException("pending: INSTA");
    }

    public interface BlurListener {
        void onBlurApplied(Bitmap bitmap);
    }
}
