package app.photo.studio.editor.features.filter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.Toast;

import com.obravia.photoeditor.collage.view.FilterSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.feature.common.BitmapBlur;

/**
 * Bitmap helpers of the editor's tools, and the FILTER and OVERLAY effect list with its previews.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap createPreview(Bitmap bitmap) {
        return BitmapBlur.scaleDown(bitmap);
    }

    public static Bitmap createBlurred(Bitmap bitmap, float radius) {
        return BitmapBlur.blur(bitmap, radius);
    }

    /** A grey copy (luma), alpha kept. */
    public static Bitmap createMask(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int y = (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
            px[i] = (c & 0xff000000) | (y << 16) | (y << 8) | y;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** The effects the photo view draws (FilterSurfaceView), "none" first. */
    public static final List<String> EFFECTS = Arrays.asList("none", "grayscale", "sepia", "vivid", "warm", "cool", "invert");

    /** A preview of the bitmap under each effect of getEffectList. */
    public static List<Bitmap> toBitmapList(Bitmap bitmap) {
        List<Bitmap> previews = new ArrayList<>();
        for (String effect : EFFECTS) {
            float[] matrix = FilterSurfaceView.effectMatrix(effect);
            Bitmap preview = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            if (matrix != null) paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(preview).drawBitmap(bitmap, 0, 0, paint);
            previews.add(preview);
        }
        return previews;
    }

    public static List<String> getEffectList() {
        return EFFECTS;
    }

    /** The bitmap cropped to the bounds of its non-transparent pixels; as is when all are clear. */
    public static Bitmap trimBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((px[y * w + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /** True when any pixel is not fully transparent. */
    public static boolean hasContent(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int c : px) {
            if ((c >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    /** Tells the user that segmentation found no person in the photo. */
    public static void showError(Activity activity) {
        Toast.makeText(activity, "No person found in this photo", Toast.LENGTH_SHORT).show();
    }
}
