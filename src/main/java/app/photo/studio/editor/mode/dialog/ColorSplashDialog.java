package app.photo.studio.editor.mode.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pending: COLOR_SP. Keeps the person and changes the background (previews, or a picked photo
 * that arrives through setImage).
 */
public class ColorSplashDialog extends DialogFragment {
    public Bitmap bitmap;
    public Context activityContext;
    public Context context;
    public List<Bitmap> previews;
    public Bitmap foreground;
    public Bitmap image;
    public Listener listener;

    public ColorSplashDialog(Bitmap bitmap, Context activityContext, Context context, List<Bitmap> previews,
                             Bitmap foreground) {
        this.bitmap = bitmap;
        this.activityContext = activityContext;
        this.context = context;
        this.previews = previews;
        this.foreground = foreground;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        throw new UnsupportedOperationException("pending: COLOR_SP");
    }

    public interface Listener {
        void onCancel();

        void onApply(Bitmap bitmap);
    }
}
