package lib.photo.editor.main.feature.overlay;

import android.graphics.drawable.Drawable;

import app.photo.studio.editor.feature.model.DrawableSticker;

/**
 * A picked photo added over the editor photo (ADDIMAGE); behaves as a DrawableSticker.
 */
public class DrawableOverlay extends DrawableSticker {
    public DrawableOverlay(Drawable drawable) {
        super(drawable);
    }
}
