package app.photo.studio.editor.tools.dialog;

/** The type of the editor's layerDialog field; no tool opens a layer dialog (LAYOUT has no case in the tool menu). */
public class LayerDialog {
}
