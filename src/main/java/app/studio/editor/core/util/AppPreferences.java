package app.studio.editor.core.util;

import android.content.Context;

import app.prefs.AdPrefs;

/** Premium check used by the brush panel; premium follows the billing through AdPrefs. */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static boolean isPremium(Context context) {
        return AdPrefs.isPremium();
    }
}
