package app.effect;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pending: PIXEL (apply) and CARTOON_EFFECT (process). apply opens what PixelDialog.show opens and
 * process what CartoonDialog.show opens; the tasks that call them have the same shape.
 */
public class EffectProcessor {

    public static void apply(AppCompatActivity activity, Bitmap bitmap, Context context, Listener listener) {
        throw new UnsupportedOperationException("pending: PIXEL");
    }

    public static void process(AppCompatActivity activity, Bitmap bitmap, Context context, ProcessCallback callback) {
        throw new UnsupportedOperationException("pending: CARTOON_EFFECT");
    }

    public interface Listener {
    }

    public interface ProcessCallback {
    }
}
