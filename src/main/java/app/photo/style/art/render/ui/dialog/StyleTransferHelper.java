package app.photo.style.art.render.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.art.styletransfer.FilterActivity;

/**
 * Launch modes 30 and 32: the style transfer of the art screen (FilterActivity) on the photo. Its
 * result comes back as ART_IMAGE's does, through MainApp.sharedBitmap, which the editor records
 * when it resumes.
 */
public class StyleTransferHelper {

    public static void apply(AppCompatActivity activity, Bitmap bitmap, Context context, TransferCallback callback) {
        FilterActivity.start(activity, bitmap);
    }

    /** The editor implements it with no callback: the art screen's result needs none. */
    public interface TransferCallback {
    }
}
