/*
 * Builds a non-cancelable progress dialog showing the loading-ad message. It dismisses itself
 * SHOW_MILLIS after creation and passes every dismissal, timed or not, to the listener.
 */
package lib.adkit.core.app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import lib.adkit.core.R;

/** A short "loading ad" notice shown before an interstitial; it reports when it is gone. */
public class InterstitialDialog extends ProgressDialog {
    public static final long SHOW_MILLIS = 1000L;

    public interface AdDismissListener {
        void onDismissed();
    }

    public InterstitialDialog(Activity activity) {
        super(activity);
    }

    public static InterstitialDialog create(Activity activity, AdDismissListener listener) {
        InterstitialDialog dialog = new InterstitialDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading_ad));
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> listener.onDismissed());
        // The delay starts in create, not at show, so the caller must show the dialog within 1000
        // ms. If it is not showing by then, or the activity is finishing, the timer does nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
        }, SHOW_MILLIS);
        return dialog;
    }
}
