package app.photo.studio.editor.tools.common;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.editor.feature.common.BitmapBlur;
import app.photo.studio.editor.features.filter.BitmapUtils;

/** Background previews for COLOR_SP: a grey and a blurred copy of the thumbnail. */
public final class FilterUtils {

    private FilterUtils() {
    }

    public static List<Bitmap> createColorPreviews(Bitmap bitmap) {
        List<Bitmap> previews = new ArrayList<>();
        previews.add(BitmapUtils.createMask(bitmap));
        previews.add(BitmapBlur.blur(bitmap, 4f));
        return previews;
    }
}
