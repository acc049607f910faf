package app.photo.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Pending: DOUBLE. The editor's ordinal switches open it for DOUBLE (ordinal 33); by its work (a
 * filter on the background with the person kept sharp) it looks like MOTION's dialog.
 */
public class GpuFilterDialog extends DialogFragment {
    public AppCompatActivity activity;
    public Context context;
    public Bitmap bitmap;
    public Bitmap foreground;
    public GpuFilterListener listener;

    public GpuFilterDialog(AppCompatActivity activity, Context context, Bitmap bitmap, Bitmap foreground) {
        this.activity = activity;
        this.context = context;
        this.bitmap = bitmap;
        this.foreground = foreground;
    }

    public void setListener(GpuFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        throw new UnsupportedOperationException("pending: DOUBLE");
    }

    public interface GpuFilterListener {
        void onCutoutApplied(Bitmap bitmap);
    }
}
