package app.photo.style.art.render.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: ART_IMAGE (guess: launch modes 30 and 32 open it; art style transfer). */
public class StyleTransferHelper {

    public static void apply(AppCompatActivity activity, Bitmap bitmap, Context context, TransferCallback callback) {
        throw new UnsupportedOperationException("pending: ART_IMAGE");
    }

    public interface TransferCallback {
    }
}
