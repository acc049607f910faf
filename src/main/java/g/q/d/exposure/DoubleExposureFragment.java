package g.q.d.exposure;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Pending: MOTION. The editor's ordinal switches open it for MOTION (ordinal 32); by its name and
 * its second photo ("selectImageLocalDouble") it looks like DOUBLE's dialog.
 */
public class DoubleExposureFragment extends DialogFragment {
    public AppCompatActivity activity;
    public Context context;
    public Bitmap bitmap;
    public Bitmap foreground;
    public Bitmap secondImage;
    public Listener listener;

    public DoubleExposureFragment(AppCompatActivity activity, Context context, Bitmap bitmap, Bitmap foreground) {
        this.activity = activity;
        this.context = context;
        this.bitmap = bitmap;
        this.foreground = foreground;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSecondImage(Bitmap secondImage) {
        this.secondImage = secondImage;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        throw new UnsupportedOperationException("pending: MOTION");
    }

    public interface Listener {
        void onEffectSaved(Bitmap bitmap);

        void onDoubleExposureClosed();
    }
}
