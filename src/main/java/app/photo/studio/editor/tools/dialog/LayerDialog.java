package app.photo.studio.editor.tools.dialog;

/** Pending: LAYOUT. Only its type is used so far (the editor's layerDialog field). */
public class LayerDialog {
}
