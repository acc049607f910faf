package app.photo.studio.editor.engine;

/**
 * The kind of layer an EditorListener event is about. Only BRUSH_DRAWING is reported now.
 */
public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE
}
