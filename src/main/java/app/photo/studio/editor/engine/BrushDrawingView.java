/*
 * Records brush strokes over the editor photo and draws them both on screen and into exported
 * bitmaps. onTouchEvent maps each touch through the inverse photo matrix, creates a Stroke on
 * down, extends its path on move and passes it to endEdit on up or cancel. endEdit, undo, redo and
 * clear move strokes between strokes and redoStrokes and report counts to the listener. onDraw and
 * drawOn both go through drawStrokes. The size, colour, mode, type, effect and eraser fields are
 * read only in newStroke, so changing them affects later strokes, never recorded ones.
 */
package app.photo.studio.editor.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.obravia.photoeditor.collage.view.PhotoEditorView;

import lib.photo.editor.main.brush.BrushEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * The brush layer of a PhotoEditorView. While drawing is on it takes the touches and records
 * strokes in photo pixels, so they stay on the photo when the view is resized and burn in
 * one-to-one. Modes: 1 paints brushColor, 2 paints a blurred copy of the photo, 3 paints the
 * BrushEffect's glow; the eraser clears strokes. Sizes are in view pixels.
 */
public class BrushDrawingView extends View {
    /**
     * A stroke's path is in photo pixels. Its paint is fixed when the stroke starts.
     */
    public static class Stroke {
        public Path path = new Path();
        public Paint paint;
        /** The thin white centre of a magic stroke; null for the others. */
        public Paint corePaint;
    }

    public PhotoEditorView photoEditorView;
    public EditorListener listener;
    /**
     * Strokes are drawn in list order, so later strokes, including eraser strokes, act on earlier
     * ones.
     */
    public List<Stroke> strokes = new ArrayList<>();
    /**
     * Undone strokes, newest last; endEdit and clear empty it.
     */
    public List<Stroke> redoStrokes = new ArrayList<>();
    /**
     * The stroke under the finger, null between touches. drawStrokes shows it, but it joins
     * strokes only in endEdit.
     */
    public Stroke currentStroke;
    public boolean drawingEnabled;
    public boolean erasing;
    public int brushMode = 1;
    public int brushType = 1;
    public int brushColor = Color.RED;
    public float brushSize = 30f;
    public float eraseSize = 30f;
    public BrushEffect brushEffect;
    /**
     * The bitmap blurredPhoto was made from. It is compared by reference, so the blurred copy is
     * rebuilt only when the view's bitmap object changes.
     */
    public Bitmap blurSource;
    public Bitmap blurredPhoto;
    /**
     * The previous touch point in photo pixels. It serves as the control point of the next curve
     * segment.
     */
    public float lastX, lastY;

    public BrushDrawingView(Context context, PhotoEditorView photoEditorView) {
        super(context);
        this.photoEditorView = photoEditorView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false consumes nothing, so touches pass on while drawing is off or there is no
        // photo.
        if (!drawingEnabled || photoEditorView.getCurrentBitmap() == null) {
            return false;
        }
        Matrix toPhoto = new Matrix();
        // The inverse takes view coordinates to photo pixels. If the photo is shown at scale 0.25
        // from the origin, a touch at (100, 40) maps to (400, 160).
        photoEditorView.getPhotoMatrix().invert(toPhoto);
        float[] point = {event.getX(), event.getY()};
        toPhoto.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // mapRadius(1) is how many photo pixels one view pixel spans, 4 at scale 0.25. A
                // 30 px brush thus becomes 120 photo pixels and still looks 30 px wide on screen.
                currentStroke = newStroke(toPhoto.mapRadius(1f));
                currentStroke.path.moveTo(point[0], point[1]);
                lastX = point[0];
                lastY = point[1];
                if (listener != null) {
                    listener.onStartViewChangeListener(ViewType.BRUSH_DRAWING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    // Curves to the midpoint of the last and current points, using the last point
                    // as control, which smooths the line. The path therefore lags half a segment
                    // until endEdit adds the final lineTo.
                    currentStroke.path.quadTo(lastX, lastY, (lastX + point[0]) / 2f, (lastY + point[1]) / 2f);
                    lastX = point[0];
                    lastY = point[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endEdit();
                break;
        }
        invalidate();
        return true;
    }

    public Stroke newStroke(float viewToPhoto) {
        Stroke stroke = new Stroke();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(brushType == 1 ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
        // The width is in photo pixels.
        float width = (erasing ? eraseSize : brushSize) * viewToPhoto;
        paint.setStrokeWidth(width);
        if (erasing) {
            // CLEAR wipes pixels drawn earlier in the same layer. Both onDraw and drawOn draw into
            // a separate layer, so only strokes are erased, not the photo.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (brushMode == 2) {
            paint.setShader(blurShader());
        } else if (brushMode == 3 && brushEffect != null) {
            paint.setColor(brushEffect.color);
            // The glow blur radius is half the width: a 120 px stroke spreads about 60 px. With
            // brushEffect null, mode 3 falls through to the plain colour.
            paint.setMaskFilter(new BlurMaskFilter(width / 2f, BlurMaskFilter.Blur.NORMAL));
            stroke.corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.corePaint.setStyle(Paint.Style.STROKE);
            stroke.corePaint.setStrokeJoin(Paint.Join.ROUND);
            stroke.corePaint.setStrokeCap(Paint.Cap.ROUND);
            // The white core is a quarter of the width, 30 px for a 120 px stroke, drawn after the
            // glow in drawStrokes.
            stroke.corePaint.setStrokeWidth(width / 4f);
            stroke.corePaint.setColor(Color.WHITE);
        } else {
            paint.setColor(brushColor);
        }
        stroke.paint = paint;
        return stroke;
    }

    /**
     * The photo shrunk 16 times and stretched back by the shader, which blurs it.
     */
    public Shader blurShader() {
        Bitmap photo = photoEditorView.getCurrentBitmap();
        if (photo != blurSource) {
            // A 4000 x 3000 photo shrinks to 250 x 187. Math.max keeps at least one pixel for
            // photos under 16 px on a side.
            blurredPhoto = Bitmap.createScaledBitmap(photo, Math.max(1, photo.getWidth() / 16),
                    Math.max(1, photo.getHeight() / 16), true);
            blurSource = photo;
        }
        BitmapShader shader = new BitmapShader(blurredPhoto, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Scales the small copy back up, e.g. 4000 / 250 = 16, so shader coordinates match the
        // photo-pixel stroke paths.
        matrix.setScale(photo.getWidth() / (float) blurredPhoto.getWidth(), photo.getHeight() / (float) blurredPhoto.getHeight());
        shader.setLocalMatrix(matrix);
        return shader;
    }

    /**
     * Ends the stroke in progress, if any, and keeps it.
     */
    public void endEdit() {
        if (currentStroke == null) {
            return;
        }
        // Draws the last leg from the final quadTo midpoint to the last touch point.
        currentStroke.path.lineTo(lastX, lastY);
        strokes.add(currentStroke);
        // A new stroke drops the undo branch, so redo cannot bring back strokes from before it.
        redoStrokes.clear();
        currentStroke = null;
        if (listener != null) {
            listener.onStopViewChangeListener(ViewType.BRUSH_DRAWING);
            listener.onAddViewListener(ViewType.BRUSH_DRAWING, strokes.size());
        }
        invalidate();
    }

    public void undo() {
        if (strokes.isEmpty()) {
            return;
        }
        // Last in, first out: redo puts back the most recently undone stroke.
        redoStrokes.add(strokes.remove(strokes.size() - 1));
        if (listener != null) {
            listener.onRemoveViewListener(ViewType.BRUSH_DRAWING, strokes.size());
        }
        invalidate();
    }

    public void redo() {
        if (redoStrokes.isEmpty()) {
            return;
        }
        strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
        if (listener != null) {
            listener.onAddViewListener(ViewType.BRUSH_DRAWING, strokes.size());
        }
        invalidate();
    }

    public void clear() {
        strokes.clear();
        redoStrokes.clear();
        currentStroke = null;
        if (listener != null) {
            // Reports through the count-only overload, with 0 strokes left.
            listener.onRemoveViewListener(0);
        }
        invalidate();
    }

    public void drawStrokes(Canvas canvas) {
        // Copies the list so the in-progress stroke can be drawn last without being added to
        // strokes.
        List<Stroke> all = new ArrayList<>(strokes);
        if (currentStroke != null) {
            all.add(currentStroke);
        }
        for (Stroke stroke : all) {
            canvas.drawPath(stroke.path, stroke.paint);
            if (stroke.corePaint != null) {
                canvas.drawPath(stroke.path, stroke.corePaint);
            }
        }
    }

    /**
     * Returns a copy of bitmap with the strokes burned in; the strokes are scaled from the
     * editor photo's size to bitmap's size.
     */
    public Bitmap drawOn(Bitmap bitmap) {
        // Works on a mutable ARGB_8888 copy, so the input bitmap is never drawn on. The copy is
        // returned even when there is nothing to burn in.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap photo = photoEditorView.getCurrentBitmap();
        // Only committed strokes are burned in. A stroke still in progress is drawn only when
        // strokes is not empty.
        if (strokes.isEmpty() || photo == null) {
            return result;
        }
        Bitmap layer = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        // Scales photo pixels to target pixels: a 4000 px wide photo drawn onto a 1000 px result
        // gives 0.25.
        layerCanvas.scale(result.getWidth() / (float) photo.getWidth(), result.getHeight() / (float) photo.getHeight());
        drawStrokes(layerCanvas);
        // Composites the stroke layer over the copy after any eraser strokes have cleared it, so
        // erasing never reaches the photo.
        new Canvas(result).drawBitmap(layer, 0, 0, null);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokes.isEmpty() && currentStroke == null) {
            return;
        }
        // An offscreen layer keeps CLEAR from erasing the photo drawn beneath this view.
        int layer = canvas.saveLayer(null, null);
        // Strokes are stored in photo pixels, so the photo matrix places them where the photo
        // appears on screen.
        canvas.concat(photoEditorView.getPhotoMatrix());
        drawStrokes(canvas);
        canvas.restoreToCount(layer);
    }
}
