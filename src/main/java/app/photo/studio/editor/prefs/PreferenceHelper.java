/*
 * Stores two int counters in the private preferences file photo_editor_prefs. setCount and
 * getCount share COUNT_KEY, while putUsedCount writes USED_COUNT_KEY, which nothing here reads
 * back.
 */
package app.photo.studio.editor.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The editor's usage counters, kept in their own SharedPreferences file. */
public final class PreferenceHelper {
    public static final String PREFS_NAME = "photo_editor_prefs";
    public static final String USED_COUNT_KEY = "used_count";
    public static final String COUNT_KEY = "count";

    private PreferenceHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putUsedCount(Context context, int count) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        prefs(context).edit().putInt(USED_COUNT_KEY, count).apply();
    }

    public static int getCount(Context context) {
        // Returns 0 until setCount has stored a value.
        return prefs(context).getInt(COUNT_KEY, 0);
    }

    public static void setCount(Context context, int count) {
        prefs(context).edit().putInt(COUNT_KEY, count).apply();
    }
}
