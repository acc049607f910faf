package app.photo.cutout;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Pending: REMOVE_BACKGROUND (mode 3, the one the editor opens) and CUT_OUT (other modes). Cuts
 * the person (foreground) out of the photo.
 */
public class CutOutDialog extends DialogFragment {
    public AppCompatActivity activity;
    public Context context;
    public Bitmap bitmap;
    public int mode;
    public Bitmap foreground;
    public Listener listener;

    public CutOutDialog(AppCompatActivity activity, Context context, Bitmap bitmap, int mode, Bitmap foreground) {
        this.activity = activity;
        this.context = context;
        this.bitmap = bitmap;
        this.mode = mode;
        this.foreground = foreground;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        throw new UnsupportedOperationException(mode == 3 ? "pending: REMOVE_BACKGROUND" : "pending: CUT_OUT");
    }

    public interface Listener {
        void onCancel();

        void onApply(Bitmap bitmap);

        void onClose();

        void onUpdate(Bitmap bitmap);
    }
}
