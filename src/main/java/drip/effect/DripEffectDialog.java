package drip.effect;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/** Pending: DRIP. Paint-drip edges around the cut-out person. */
public class DripEffectDialog {

    public static void showDripEffect(AppCompatActivity activity, Bitmap bitmap, Bitmap foreground, Context context, ResultListener listener) {
        throw new UnsupportedOperationException("pending: DRIP");
    }

    public interface ResultListener {
        void onDripApplied(Bitmap bitmap);
    }
}
