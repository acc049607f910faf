/*
 * Runs a brush-reveal dialog. Each touch on the preview stamps a dab into the painted bitmap, and
 * render shows layer pixels wherever painted is non-zero and base pixels elsewhere. apply picks
 * the pair of bitmaps: in splash mode base is the mask and layer the photo, otherwise base is the
 * photo and layer the blurred copy. Touch points are mapped from the preview view into bitmap
 * coordinates through the inverse image matrix. deliver hands the rendered bitmap to the Listener.
 */
package app.photo.studio.editor.features.panels.sky;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.R;
import app.editor.feature.common.ToolDialog;

/**
 * SPLASH (splash true: the photo in grey, the user brushes its colour back) and BLUR (splash
 * false: the user brushes a blurred copy over the photo). The strength bar sets the brush size.
 */
public class SkyHelper {

    public static void apply(AppCompatActivity activity, Bitmap photo, Bitmap blurred, Bitmap mask,
                             Listener listener, boolean splash) {
        // The photo is passed as the dialog's source, but render builds the result from base,
        // layer and painted only.
        new BrushDialog(splash ? mask : photo, splash ? photo : blurred, splash, listener).open(activity, photo);
    }

    public interface Listener {
        void onBitmapSaved(Bitmap bitmap);
    }

    public static class BrushDialog extends ToolDialog {
        public final Bitmap base;
        public final Bitmap layer;
        public final boolean splash;
        public final Listener listener;
        /** Where the brush went: painted pixels show the layer. */
        public Bitmap painted;

        public BrushDialog(Bitmap base, Bitmap layer, boolean splash, Listener listener) {
            this.base = base;
            this.layer = layer;
            this.splash = splash;
            this.listener = listener;
            // A new bitmap starts fully transparent, so nothing shows the layer until the first
            // dab. render walks base's pixel count over layer too, so layer needs the same size.
            painted = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        }

        @Override
        protected int getTitle() {
            return splash ? R.string.tool_splash : R.string.tool_blur;
        }

        @Override
        protected Bitmap render(Bitmap source, int strength) {
            int[] shown = pixels(base);
            int[] top = pixels(layer);
            int[] brushed = pixels(painted);
            for (int i = 0; i < shown.length; i++) {
                // Any non-zero pixel counts, including faint anti-aliased edges, so the layer
                // pixel replaces the base one outright with no blending.
                if (brushed[i] != 0) shown[i] = top[i];
            }
            return bitmapOf(shown, base.getWidth(), base.getHeight());
        }

        @Override
        protected void deliver(Bitmap result) {
            listener.onBitmapSaved(result);
        }

        /** Paints a brush dab of the strength's size at a point of the photo. */
        public void brush(float x, float y) {
            // The radius grows with strength and the longer side: strength 0 on a 4000 px side
            // gives 10 px, and strength 99 gives 1000 px.
            float radius = (1 + strength) * Math.max(base.getWidth(), base.getHeight()) / 400f;
            // The paint's colour does not matter; only the fact that the pixel becomes non-zero is
            // used.
            new Canvas(painted).drawCircle(x, y, radius, new Paint(Paint.ANTI_ALIAS_FLAG));
            // Each dab re-renders the whole image from the three pixel arrays.
            preview.setImageBitmap(render(source, strength));
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            preview.setOnTouchListener((v, event) -> {
                // Only down and move paint. Every event is consumed by returning true.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    Matrix toPhoto = new Matrix();
                    preview.getImageMatrix().invert(toPhoto);
                    // The image matrix applies inside the padding, so padding is removed before
                    // inverting.
                    float[] point = {event.getX() - preview.getPaddingLeft(), event.getY() - preview.getPaddingTop()};
                    toPhoto.mapPoints(point);
                    brush(point[0], point[1]);
                }
                return true;
            });
            return view;
        }
    }
}
