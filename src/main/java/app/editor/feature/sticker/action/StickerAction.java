package app.editor.feature.sticker.action;

import android.view.MotionEvent;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

/**
 * What a sticker icon does. The view calls down when the icon is touched, move while the finger
 * drags, and up when it lifts; an action overrides the steps it needs.
 */
public interface StickerAction {
    default void onActionDown(StickerView view, MotionEvent event) {
    }

    default void onActionMove(StickerView view, MotionEvent event) {
    }

    default void onActionUp(StickerView view, MotionEvent event) {
    }
}
