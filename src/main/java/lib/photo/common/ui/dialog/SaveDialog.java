/*
 * Fragment dialog that asks whether to save the edited photo. The positive button calls the
 * listener's onSaveRequested, and the negative button only closes, because a null click listener
 * leaves the default dismissal.
 */
package lib.photo.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.collagemaker.photoeditor.changesky.R;

/** Confirms saving the edited photo; the listener then saves it. */
public class SaveDialog extends DialogFragment {
    public interface Listener {
        void onSaveRequested();

        void onRequestResult(boolean granted, String message);
    }

    /**
     * The alert is built from this context passed to the constructor, not from the fragment's
     * host. Both fields are final and set only there.
     */
    private final Context context;
    private final Listener listener;

    public SaveDialog(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.save_title)
                .setMessage(R.string.save_message)
                .setPositiveButton(R.string.save, (dialog, which) -> listener.onSaveRequested())
                .setNegativeButton(R.string.close, null)
                .create();
    }
}
