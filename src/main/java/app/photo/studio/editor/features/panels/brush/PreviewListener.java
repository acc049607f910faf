package app.photo.studio.editor.features.panels.brush;

import lib.photo.editor.main.brush.BrushEffect;

/** Told the magic brush tapped in the magic-brush list. */
public interface PreviewListener {
    void onMagicBrushSelected(BrushEffect brush);
}
