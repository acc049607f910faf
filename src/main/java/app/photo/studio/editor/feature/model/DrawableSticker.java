package app.photo.studio.editor.feature.model;

import android.graphics.drawable.Drawable;

import app.editor.feature.sticker.Sticker;

/**
 * A sticker showing a drawable as it is (stickers, tattoos, light rays, overlays).
 */
public class DrawableSticker extends Sticker {
    public DrawableSticker(Drawable drawable) {
        super(drawable);
    }
}
