package app.photo.studio.editor.util;

import android.content.Context;

/** dp to pixel conversion with the display's density. */
public final class DpUtils {

    private DpUtils() {
    }

    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
