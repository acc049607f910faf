package app.editor.feature.sticker.action;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

/**
 * Moves the selected sticker so its centre is on the vertical centre line of the picture.
 */
public class AlignSticker implements StickerAction {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.alignCurrentSticker();
    }
}
