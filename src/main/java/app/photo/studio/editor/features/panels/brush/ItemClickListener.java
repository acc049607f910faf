package app.photo.studio.editor.features.panels.brush;

/** Told the colour ("#RRGGBB") tapped in the brush colour list. */
public interface ItemClickListener {
    void onColorSelected(String color);
}
