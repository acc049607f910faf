package app.studio.editor.core.util;

import android.content.Context;

/** dp to pixel conversion with the display's density. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
