/*
 * Wraps one private SharedPreferences file in a process-wide singleton with typed getters and
 * setters. getInstance(Context) must run before the no-argument getInstance, which only returns
 * the stored instance; RemoteConfigLoader and NativeAdManager use that no-argument form. setValue
 * sends a loosely typed value to the matching typed setter, so remote JSON values can be stored
 * without the caller knowing their type.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class AppPrefs {
    public SharedPreferences prefs;
    /**
     * AdStyleManager opens a file with this same name, so both classes read and write one shared
     * store.
     */
    public static String PREFS_NAME = "hdphoto_editor_prf";
    public static AppPrefs instance;
    public AppPrefs(Context context) {
        super();
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
    /**
     * Firebase is initialised on every call, not just the first; the instance is built from the
     * first context passed, and later contexts are ignored.
     */
    public static AppPrefs getInstance(Context context) {
        FirebaseApp.initializeApp(context);
        if(instance == null) instance = new AppPrefs(context);
        return instance;
    }
    public void setValue(String key, Object value) {
        // Nulls are skipped, and so is any type without a branch: org.json gives 3 as an Integer,
        // which reaches setInt, but gives 1.5 as a Double, which is not stored.
        if(value == null) return;
        if(value instanceof Boolean) {
            setBoolean(key,(Boolean)value);
        }else if(value instanceof String) {
            setString(key,(String)value);
        }else if(value instanceof Integer) {
            setInt(key,(int)value);
        }else if(value instanceof Long) {
            setLong(key,(long)value);
        }else if(value instanceof Float) {
            setFloat(key,(float)value);
        }
    }
    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static AppPrefs getInstance() {
        return instance;
    }
    public void setBoolean(String key, Boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        edit.apply();
    }
    public boolean getBoolean(String key, Boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }
    public void setFloat(String key, float value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(key, value);
        edit.apply();
    }
    public void setInt(String key, int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }
    public int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }
    public void setLong(String key, long value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(key, value);
        edit.apply();
    }
    public long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }
    public void setString(String key, String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }
    public String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }
}
