/*
 * Fetches Firebase Remote Config and stores the entries of two JSON string parameters in the app's
 * shared preferences through AppPrefs.setValue. fetchConfig starts a fetch-and-activate. When that
 * task completes, applyCachedConfig parses each parameter, and only after that does the listener
 * receive the config object. AppPrefs.getInstance(Context) must already have run, because this
 * code uses only the no-argument accessor.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Iterator;

import org.json.JSONObject;

public class RemoteConfigLoader {
    public static String PHOTO_EDITOR_CONFIG_KEY = "photo_editor_config";
    public static String AD_CONFIG_KEY = "photo_editor_ad_config";
    public interface ConfigLoadListener {
        void onConfigReady(FirebaseRemoteConfig remoteConfig);
    }
    public FirebaseRemoteConfig remoteConfig;
    public static RemoteConfigLoader create(Context context) {
        return new RemoteConfigLoader(context);
    }
    public RemoteConfigLoader(Context context) {
        FirebaseApp.initializeApp(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // Within an hour of the last successful fetch, fetchAndActivate serves cached values
        // instead of going to the network.
        configSettings.setMinimumFetchIntervalInSeconds(3600L);
        remoteConfig.setConfigSettingsAsync(configSettings.build());
    }
    // Copies every key of both JSON configs into the shared preferences.
    public final void applyCachedConfig() {
        // Each parameter has its own try block, so malformed JSON in the first still lets the
        // second be applied.
        try {
            String json = remoteConfig.getString(PHOTO_EDITOR_CONFIG_KEY);
            if(!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keys = jsonObject.keys();
                while(keys.hasNext()) {
                    String key = keys.next();
                    // Preference keys are the JSON keys verbatim. If both parameters hold the same
                    // key, the ad config value is written second and wins. If AppPrefs has no
                    // instance yet, the exception is caught and nothing from this parameter is
                    // stored.
                    AppPrefs.getInstance().setValue(key,jsonObject.get(key));
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        try {
            String json = remoteConfig.getString(AD_CONFIG_KEY);
            if(!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keys = jsonObject.keys();
                while(keys.hasNext()) {
                    String key = keys.next();
                    AppPrefs.getInstance().setValue(key,jsonObject.get(key));
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
    public void fetchConfig(ConfigLoadListener listener) {
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // Runs whether the fetch succeeded or failed, so on failure the previously active
                // values are copied again and the listener is still called.
                applyCachedConfig();
                if(listener != null) listener.onConfigReady(remoteConfig);
            }
        });
    }
}
