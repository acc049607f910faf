package app.studio.editor.core.features.tools.adjust;

import android.graphics.Bitmap;

/** Told which adjust item was tapped, and given an adjusted photo. */
public interface AdjustListener {
    void onAdjustSelected(AdjustAdapter.AdjustItem item);

    void onAdjustApplied(Bitmap bitmap);
}
