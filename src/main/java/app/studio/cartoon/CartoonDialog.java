package app.studio.cartoon;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: CARTOON_EFFECT. The cartoon dialog. */
public class CartoonDialog {

    public static void show(AppCompatActivity activity, Bitmap bitmap, Context context, Listener listener) {
        throw new UnsupportedOperationException("pending: CARTOON_EFFECT");
    }

    public interface Listener {
    }
}
