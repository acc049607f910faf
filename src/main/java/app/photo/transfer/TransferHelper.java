package app.photo.transfer;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.art.styletransfer.FilterActivity;

/**
 * Launch mode 29: the style transfer of the art screen (FilterActivity) on the photo. Its result
 * comes back as ART_IMAGE's does, through MainApp.sharedBitmap, which the editor records when it
 * resumes.
 */
public class TransferHelper {

    public static void apply(AppCompatActivity activity, Bitmap bitmap, Context context, TransferListener listener) {
        FilterActivity.start(activity, bitmap);
    }

    /** The editor implements it with no callback: the art screen's result needs none. */
    public interface TransferListener {
    }
}
