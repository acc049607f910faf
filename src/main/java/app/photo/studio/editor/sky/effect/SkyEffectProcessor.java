package app.photo.studio.editor.sky.effect;

import android.graphics.Bitmap;

import app.editor.feature.common.ToolDialog;

/** Tells whether cutting the sky mask out of the photo left a sky worth replacing. */
public class SkyEffectProcessor {

    /** True when at least percent % of the cut photo's pixels were cleared by the mask. */
    public boolean hasChanges(Bitmap bitmap, int percent) {
        int cleared = 0;
        int[] px = ToolDialog.pixels(bitmap);
        for (int c : px) {
            if ((c >>> 24) == 0) cleared++;
        }
        return cleared * 100L >= (long) percent * px.length;
    }
}
