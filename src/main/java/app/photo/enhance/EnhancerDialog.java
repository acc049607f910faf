package app.photo.enhance;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Pending: ENHANCER. The one-tap enhance dialog; it reports back through the activity. */
public class EnhancerDialog extends DialogFragment {
    public AppCompatActivity activity;
    public Bitmap bitmap;

    public EnhancerDialog(AppCompatActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        throw new UnsupportedOperationException("pending: ENHANCER");
    }
}
