// Stand-in for Firebase Remote Config (not served from Maven Central).
// Members: getInstance() returns the one default instance; setConfigSettingsAsync(settings) stores
// the settings; fetchAndActivate() stands in for the config server: on the calling thread it reads
// a flat JSON object (string keys; non-string values kept by their toString) from the file named
// by the system property "remoteconfig.file" and activates those values. The returned Task gives
// true when values were read, false when the property is unset or the file is missing or not
// valid JSON (the active values then stay as they were). getString(key) returns "" for unknown
// keys. Tasks come from the real play-services-tasks library.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String TAG = "FirebaseRemoteConfig";
    /* System property naming the JSON file that stands in for the config server. */
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return Tasks.forResult(false);
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                fetched.put(key, String.valueOf(json.get(key)));
            }
            synchronized (values) {
                values.clear();
                values.putAll(fetched);
            }
            return Tasks.forResult(true);
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + path, e);
            return Tasks.forResult(false);
        }
    }

    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value != null ? value : "";
        }
    }
}
