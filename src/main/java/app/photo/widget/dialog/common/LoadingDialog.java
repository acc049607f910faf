package app.photo.widget.dialog.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.ProgressBar;

/** A modal spinner shown while the editor works on the photo. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        ProgressBar progressBar = new ProgressBar(activity);
        setContentView(progressBar);
        getWindow().setGravity(Gravity.CENTER);
    }
}
