/*
 * Controls a PhotoEditorView for the brush and filter tools. Builder gathers the context, view and
 * preview flag, and build passes them to the constructor. Each brush call sets a field on the
 * view's BrushDrawingView or forwards to one of its stroke methods. Filter calls go to the
 * PhotoEditorView itself.
 */
package app.photo.studio.editor.engine;

import android.content.Context;

import com.obravia.photoeditor.collage.view.PhotoEditorView;

import app.studio.editor.core.controller.ImageFilter;
import lib.photo.editor.main.brush.BrushEffect;

/**
 * Drives a PhotoEditorView for the brush and filter tools: the brush settings go to the view's
 * BrushDrawingView, named filters to the view's filtered picture.
 */
public class EditorController {
    public Context context;
    public PhotoEditorView photoEditorView;
    public BrushDrawingView brushDrawingView;
    public boolean showPreview;

    public EditorController(Builder builder) {
        this.context = builder.context;
        this.photoEditorView = builder.photoEditorView;
        this.showPreview = builder.showPreview;
        // The brush view is fetched once here, so every later call acts on that instance.
        this.brushDrawingView = photoEditorView.getBrushDrawingView();
    }

    public static class Builder {
        public Context context;
        public PhotoEditorView photoEditorView;
        public boolean showPreview;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.photoEditorView = photoEditorView;
        }

        public Builder setShowPreview(boolean showPreview) {
            this.showPreview = showPreview;
            return this;
        }

        public EditorController build() {
            return new EditorController(this);
        }
    }

    public void setListener(EditorListener listener) {
        // The listener is stored on the brush view, which raises the stroke start, stop, add and
        // remove events.
        brushDrawingView.listener = listener;
    }

    /**
     * Turns drawing on or off; either way the eraser is off afterwards.
     */
    public void setBrushDrawingMode(boolean enabled) {
        brushDrawingView.drawingEnabled = enabled;
        brushDrawingView.erasing = false;
    }

    /**
     * 1 paints the colour, 2 paints blur, 3 paints the brush effect.
     */
    public void setBrushMode(int mode) {
        // Any mode other than 2 or 3 paints brushColor. The setting applies from the next stroke.
        brushDrawingView.brushMode = mode;
        brushDrawingView.erasing = false;
    }

    /**
     * 1 gives round stroke ends, anything else square ones.
     */
    public void setBrushType(int type) {
        // Only later strokes take the new cap.
        brushDrawingView.brushType = type;
    }

    public void setBrushEffect(BrushEffect effect) {
        brushDrawingView.brushEffect = effect;
    }

    public void setEraserMode() {
        // Also turns drawing on, so this single call lets touches erase. setBrushMode or
        // setBrushDrawingMode switch back to painting.
        brushDrawingView.drawingEnabled = true;
        brushDrawingView.erasing = true;
    }

    public void setEraseSize(float size) {
        // View pixels. Each stroke converts the size to photo pixels when it starts, so only later
        // strokes change.
        brushDrawingView.eraseSize = size;
    }

    public void setBrushSize(float size) {
        brushDrawingView.brushSize = size;
    }

    public void setBrushColor(int color) {
        // An ARGB int, used by mode 1 and by mode 3 when no effect is set.
        brushDrawingView.brushColor = color;
    }

    public void endEdit() {
        // Commits the stroke in progress, if any, to history and notifies the listener.
        brushDrawingView.endEdit();
    }

    public void undo() {
        brushDrawingView.undo();
    }

    public void redo() {
        brushDrawingView.redo();
    }

    public void clearBrushDrawing() {
        brushDrawingView.clear();
    }

    public BrushDrawingView getBrushDrawer() {
        return brushDrawingView;
    }

    public void setFilterEffect(String filterEffect) {
        photoEditorView.setFilterEffect(filterEffect);
    }

    /** Shows the photo through an adjust or filter configuration. */
    public void setFilterEffect(ImageFilter imageFilter) {
        // Only the filter's config field reaches the view.
        photoEditorView.setFilterEffect(imageFilter.config);
    }

    public void apply(ImageFilter imageFilter) {
        // Applies by showing the filter, exactly as setFilterEffect(ImageFilter) does.
        setFilterEffect(imageFilter);
    }
}
