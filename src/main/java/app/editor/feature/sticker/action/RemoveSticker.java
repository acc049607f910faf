/*
 * Deletes the view's current sticker when the finger lifts off this icon, not when it first
 * touches it.
 */
package app.editor.feature.sticker.action;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

/**
 * Removes the selected sticker.
 */
public class RemoveSticker implements StickerAction {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeSticker(view.getCurrentSticker());
    }
}
