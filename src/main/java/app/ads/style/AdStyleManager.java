/*
 * Fetches the remote-config parameter app_ad_style and copies it, under the same key, into the
 * shared preferences file that AppPrefs uses. init must run before getInstance returns anything
 * but null. fetchAdStyle sets up the remote-config client before it fetches, so saveAdStyle can
 * read it once the fetch completes.
 */
package app.ads.style;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ads.AppPrefs;

public class AdStyleManager {
    public static AdStyleManager instance;
    public SharedPreferences prefs;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * The remote-config client is not created here; saveAdStyle depends on initRemoteConfig having
     * run, which fetchAdStyle ensures.
     */
    public AdStyleManager(Context context) {
        FirebaseApp.initializeApp(context);
        prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    }
    public static AdStyleManager getInstance() {
        return instance;
    }
    public final void saveAdStyle() {
        final String style = remoteConfig.getString("app_ad_style");
        prefs.edit().putString("app_ad_style",style).apply();
    }
    public final void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // Within an hour of the last fetch, cached values are served instead of making a network
        // call.
        configSettings.setMinimumFetchIntervalInSeconds(3600L);
        remoteConfig.setConfigSettingsAsync(configSettings.build());
    }
    public static void init(Context context) {
        // Only the first call builds the instance; contexts passed later are ignored.
        if(instance == null) instance = new AdStyleManager(context);
    }
    public void fetchAdStyle() {
        try {
            initRemoteConfig();
            remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    // Runs after success and failure alike, so the stored style is overwritten
                    // with whatever value is active at that moment.
                    saveAdStyle();
                }
            });
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
