package image.sky.change;

import android.graphics.Bitmap;

/** Pending: SKY. The sky dialog; setSkyImage puts a picked photo in as the new sky. */
public class ChangeSkyDialog {

    public void setSkyImage(Bitmap bitmap, String path) {
        throw new UnsupportedOperationException("pending: SKY");
    }

    public interface OnSkyChangeListener {
        void onSkyApplied(Bitmap bitmap);

        void onSkyDismissed();

        void onPickImage(int requestCode);
    }
}
