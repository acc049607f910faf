package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

/**
 * Stand-in for HMS ML Kit's segmentation analyzer (the SDK and its model are not served). It
 * segments on the CPU with a plain rule: the background colour is the mean of the border pixels
 * (a wall) for the body analyzer, or of the top row (the sky) for the image analyzer, and a pixel
 * is foreground when its colour differs from that mean by more than FOREGROUND_DISTANCE (sum of
 * the three channel differences). The foreground keeps those pixels and
 * makes the rest transparent; with no foreground pixel it is null. The work runs when the frame is
 * handed in, and the task reports to its listeners on the main thread.
 */
public class MLImageSegmentationAnalyzer {
    public static final int FOREGROUND_DISTANCE = 96;

    public static final int IMAGE_SEG = 1;

    private final boolean skyFromTop;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        skyFromTop = setting.getAnalyzerType() == IMAGE_SEG;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        try {
            return new Task<>(new MLImageSegmentation(foreground(frame.readBitmap(), skyFromTop)), null);
        } catch (RuntimeException e) {
            return new Task<>(null, e);
        }
    }

    public void stop() throws IOException {
    }

    static Bitmap foreground(Bitmap bitmap, boolean topOnly) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);

        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y == 0 || (!topOnly && (y == h - 1 || x == 0 || x == w - 1))) {
                    int c = px[y * w + x];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);

        boolean any = false;
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int d = Math.abs(((c >> 16) & 0xff) - br) + Math.abs(((c >> 8) & 0xff) - bg)
                    + Math.abs((c & 0xff) - bb);
            if (d > FOREGROUND_DISTANCE && (c >>> 24) != 0) {
                any = true;
            } else {
                px[i] = 0;
            }
        }
        if (!any) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
