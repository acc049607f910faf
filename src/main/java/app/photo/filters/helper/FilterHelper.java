package app.photo.filters.helper;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: MIRROR (guess: launch mode 13 opens it and no tool names it). */
public class FilterHelper {

    public static void apply(AppCompatActivity activity, Bitmap bitmap, Context context, Listener listener) {
        throw new UnsupportedOperationException("pending: MIRROR");
    }

    public interface Listener {
        void onFilterApplied(Bitmap bitmap);
    }
}
