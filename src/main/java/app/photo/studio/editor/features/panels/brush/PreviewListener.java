package app.photo.studio.editor.features.panels.brush;

/** Listener of the magic-brush list. It declares no callback yet: the editor implements none. */
public interface PreviewListener {
}
