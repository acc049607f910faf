package app.photo.studio.editor.util;

import android.content.Context;

import app.prefs.AdPrefs;

/** Screen facts the editor's panel layout reads. */
public final class ScreenUtils {
    /** Display density recorded by initDensity; 0 until then. */
    public static float density;

    private ScreenUtils() {
    }

    /** Records the display density; the int argument is not used (the editor passes 0). */
    public static void initDensity(Context context, int unused) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /** True on screens at least 600 dp wide in their smallest dimension. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * True when no banner takes room above the brush panel, i.e. for premium users. The editor
     * leaves a 50 dp gap when this is false, the same gap the other brush paths leave for
     * non-premium users.
     */
    public static boolean isFullScreen(Context context) {
        return AdPrefs.isPremium();
    }
}
