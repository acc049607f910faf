package app.photo.transfer;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: CARTOON_EFFECT (guess: launch mode 29 opens it; a style transfer). */
public class TransferHelper {

    public static void apply(AppCompatActivity activity, Bitmap bitmap, Context context, TransferListener listener) {
        throw new UnsupportedOperationException("pending: CARTOON_EFFECT");
    }

    public interface TransferListener {
    }
}
