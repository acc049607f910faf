package app.editor.feature.sticker.action;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

/**
 * Asks the listener to edit the selected sticker (Listener.onStickerEdited).
 */
public class EditSticker implements StickerAction {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        if (view.getStickerListener() != null && view.getCurrentSticker() != null) {
            view.getStickerListener().onStickerEdited(view.getCurrentSticker());
        }
    }
}
