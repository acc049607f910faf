package com.obravia.photoeditor.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.editor.photo.BitmapReadyListener;
import app.photo.studio.editor.engine.BrushDrawingView;

import com.obravia.photoeditor.collage.editor.sticker.StickerView;

/**
 * The editor's canvas: the photo fitted (centre-inside) in the view, the filtered picture over it
 * (FilterSurfaceView, so hiding that view shows the plain photo), the brush strokes
 * (BrushDrawingView) and the stickers on top. With a wrap_content side the view takes the photo's
 * aspect ratio.
 */
public class PhotoEditorView extends StickerView {
    public Bitmap bitmap;
    public FilterSurfaceView filterSurfaceView;
    public BrushDrawingView brushDrawingView;
    public Paint photoPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        filterSurfaceView = new FilterSurfaceView(context, this);
        addView(filterSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        brushDrawingView = new BrushDrawingView(context, this);
        addView(brushDrawingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
        filterSurfaceView.invalidate();
        brushDrawingView.invalidate();
    }

    public Bitmap getCurrentBitmap() {
        return bitmap;
    }

    public FilterSurfaceView getFilterSurfaceView() {
        return filterSurfaceView;
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    public void setFilterEffect(String filterEffect) {
        filterSurfaceView.setFilterEffect(filterEffect);
    }

    public void setFilterIntensity(float intensity) {
        filterSurfaceView.setFilterIntensity(intensity);
    }

    /**
     * Computes the filtered photo at full size and hands it to the listener on the calling thread.
     */
    public void saveFilterBitmap(BitmapReadyListener listener) {
        listener.onBitmapReady(filterSurfaceView.getFilteredBitmap());
    }

    // The activity unlocks the stickers through these (or setLocked(false)) when a tool lets the
    // user handle them, and passes true to setLocked when the tool closes. They all set the one
    // sticker lock.

    public void setStickersLocked(boolean stickersLocked) {
        setLocked(stickersLocked);
    }

    public void setStickerInteractive(boolean interactive) {
        setLocked(!interactive);
    }

    /**
     * Maps photo pixels to view pixels (centre-inside).
     */
    public Matrix getPhotoMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null) {
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        return matrix;
    }

    /**
     * The photo's area in the view; stickers are placed in it and rendered from it.
     */
    @Override
    public RectF getContentRect() {
        if (bitmap == null) {
            return super.getContentRect();
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getPhotoMatrix().mapRect(rect);
        return rect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap != null) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (heightMode != MeasureSpec.EXACTLY && widthMode == MeasureSpec.EXACTLY) {
                int wanted = width * bitmap.getHeight() / bitmap.getWidth();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        heightMode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted, MeasureSpec.EXACTLY);
            } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                int wanted = height * bitmap.getWidth() / bitmap.getHeight();
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                        widthMode == MeasureSpec.AT_MOST ? Math.min(wanted, width) : wanted, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, getPhotoMatrix(), photoPaint);
        }
    }
}
