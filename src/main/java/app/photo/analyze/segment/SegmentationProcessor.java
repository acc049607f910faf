/*
 * Segments one photo with an analyzer built from setting and turns the result into what the caller
 * asked for. process starts the analysis, and both success and failure end in deliver, failure
 * with a null foreground. deliver chooses by mode and sends either the raw foreground or a
 * background mask built by backgroundMask. stop ends the analyzer that the last process call
 * created.
 */
package app.photo.analyze.segment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.obravia.analyze.views.overlay.GraphicOverlay;

import java.io.IOException;

/**
 * Runs the segmentation analyzer on a photo and reports on the main thread. Mode 1 (person)
 * hands the foreground to the OnSegmentListener, null when there is none or the analysis failed.
 * Mode 2 (sky) hands a mask to the Callback: opaque white where the photo is background, i.e.
 * not foreground, transparent elsewhere.
 */
public class SegmentationProcessor extends SegmentationTask {
    public Context context;
    public MLImageSegmentationSetting setting;
    public Bitmap bitmap;
    public ImageView imageView;
    public int mode;
    public int maskColor;
    public OnSegmentListener onSegmentListener;
    public Callback listener;
    public MLImageSegmentationAnalyzer analyzer;

    public SegmentationProcessor(Context context, MLImageSegmentationSetting setting, Bitmap bitmap,
                                 ImageView imageView, int mode) {
        this.context = context;
        this.setting = setting;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.mode = mode;
    }

    public void setOnSegmentListener(OnSegmentListener onSegmentListener) {
        this.onSegmentListener = onSegmentListener;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    @Override
    public void process(Bitmap bitmap, GraphicOverlay overlay) {
        // A new analyzer is made on each call and kept in the field so that stop can end it.
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        analyzer.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(bitmap).create())
                .addOnSuccessListener((MLImageSegmentation segmentation) -> deliver(bitmap, segmentation.getForeground()))
                .addOnFailureListener((Exception e) -> deliver(bitmap, null));
    }

    private void deliver(Bitmap photo, Bitmap foreground) {
        // Any mode other than 2 takes the foreground path, and a missing listener for the chosen
        // mode means nothing is reported.
        if (mode == 2) {
            if (listener != null) {
                listener.onMaskReady(backgroundMask(photo, foreground));
            }
        } else if (onSegmentListener != null) {
            onSegmentListener.onSegment(foreground);
        }
    }

    private static Bitmap backgroundMask(Bitmap photo, Bitmap foreground) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] px = new int[w * h];
        if (foreground != null) {
            // The foreground must be at least w by h, since getPixels copies a region the photo's
            // size. A null foreground leaves every pixel zero, so the whole mask turns white.
            foreground.getPixels(px, 0, w, 0, 0, w, h);
        }
        for (int i = 0; i < px.length; i++) {
            // The unsigned shift isolates alpha: 0x80FF0000 gives 128 and becomes transparent,
            // while only a pixel whose alpha is exactly 0 becomes white.
            px[i] = (px[i] >>> 24) == 0 ? Color.WHITE : 0;
        }
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mask.setPixels(px, 0, w, 0, 0, w, h);
        return mask;
    }

    @Override
    public void stop() {
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException ignored) {
            }
        }
    }

    public interface OnSegmentListener {
        void onSegment(Bitmap foreground);
    }

    public interface Callback {
        void onMaskReady(Bitmap mask);
    }
}
