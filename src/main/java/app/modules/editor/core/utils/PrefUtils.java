package app.modules.editor.core.utils;

import android.content.Context;

import app.prefs.AdPrefs;

/** Premium check used by the brush panel; premium follows the billing through AdPrefs. */
public final class PrefUtils {

    private PrefUtils() {
    }

    public static boolean isPremium(Context context) {
        return AdPrefs.isPremium();
    }
}
