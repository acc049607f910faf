package app.editor.photo;

import android.graphics.Bitmap;

/**
 * Receives a bitmap once it has been computed, e.g. the filtered photo from
 * PhotoEditorView.saveFilterBitmap.
 */
public interface BitmapReadyListener {
    void onBitmapReady(Bitmap bitmap);
}
