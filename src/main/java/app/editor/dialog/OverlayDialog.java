package app.editor.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Pending: FRAMES. The frame dialog; a second photo picked for the frame arrives through setImage. */
public class OverlayDialog extends DialogFragment {
    public Bitmap photo;
    public Bitmap preview;
    public Context context;
    public OverlayListener listener;
    public Bitmap image;

    public OverlayDialog(Bitmap photo, Bitmap preview, Context context, OverlayListener listener) {
        this.photo = photo;
        this.preview = preview;
        this.context = context;
        this.listener = listener;
    }

    public void setListener(OverlayListener listener) {
        this.listener = listener;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        throw new UnsupportedOperationException("pending: FRAMES");
    }

    public interface OverlayListener {
        void onEditDialogClosed();

        void onRequestGallery();
    }
}
