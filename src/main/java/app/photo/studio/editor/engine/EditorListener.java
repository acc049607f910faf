package app.photo.studio.editor.engine;

/**
 * Editor events. The count is the number of layers of that type left after the change (for the
 * brush: the number of strokes).
 */
public interface EditorListener {
    void onAddViewListener(ViewType viewType, int count);

    void onRemoveViewListener(ViewType viewType, int count);

    void onRemoveViewListener(int count);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
