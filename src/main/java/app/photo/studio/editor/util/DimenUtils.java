package app.photo.studio.editor.util;

import android.content.Context;

/** dp to pixel conversion with the display's density. */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
