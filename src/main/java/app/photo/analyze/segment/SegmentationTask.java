package app.photo.analyze.segment;

import android.graphics.Bitmap;

import com.obravia.analyze.views.overlay.GraphicOverlay;

/** A segmentation run on one photo that can be stopped. */
public abstract class SegmentationTask {

    public abstract void process(Bitmap bitmap, GraphicOverlay overlay);

    public abstract void stop();
}
