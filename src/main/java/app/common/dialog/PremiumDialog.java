package app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obravia.libstoryviewer.activity.PremiumMemberActivity;

import app.R;

/** Offers premium; its button opens the premium purchase screen. */
public class PremiumDialog extends DialogFragment {
    private PremiumListener listener;

    public PremiumDialog() {
    }

    /** context: the screen that shows the dialog (the dialog takes its own from the fragment). */
    public PremiumDialog(Context context) {
    }

    public void setListener(PremiumListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.premium)
                .setMessage(R.string.premium_message)
                .setPositiveButton(R.string.premium_go, (dialog, which) ->
                        startActivity(new Intent(requireContext(), PremiumMemberActivity.class)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** The screen that opened the dialog; it declares no callbacks. */
    public interface PremiumListener {
    }
}
