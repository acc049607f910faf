package app.photo.studio.editor.sky.effect;

import android.graphics.Bitmap;

/** Pending: SKY. Tells whether the photo minus the sky mask leaves a usable sky. */
public class SkyEffectProcessor {

    public boolean hasChanges(Bitmap bitmap, int threshold) {
        throw new UnsupportedOperationException("pending: SKY");
    }
}
