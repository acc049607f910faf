package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.R;

/** Offers to unlock a locked item by watching a rewarded ad. */
public class UnlockDialog extends DialogFragment {
    private UnlockListener listener;

    public UnlockDialog() {
    }

    /** context: the screen that shows the dialog (the dialog takes its own from the fragment). */
    public UnlockDialog(Context context) {
    }

    public void setListener(UnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.unlock_title)
                .setMessage(R.string.unlock_message)
                .setPositiveButton(R.string.unlock_watch_ad, (dialog, which) -> listener.onWatchAdClicked())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface UnlockListener {
        void onWatchAdClicked();
    }
}
