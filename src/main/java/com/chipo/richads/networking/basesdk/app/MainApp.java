package com.chipo.richads.networking.basesdk.app;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import app.ads.AppPrefs;
import app.ads.InterstitialAdManager;
import app.ads.RemoteConfigLoader;
import app.ads.style.AdStyleManager;
import app.editor.PackConnectionCreator;
import app.prefs.AdPrefs;

/**
 * The application: wires the preferences, the remote config, the ad style and the interstitial
 * preload once per process, and holds the bitmap that the editor hands to other screens.
 */
public class MainApp extends Application {
    public static Bitmap sharedBitmap;

    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.getInstance(this);
        AdPrefs.saveFolder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SkyPhotoEditor").getAbsolutePath();
        RemoteConfigLoader.create(this).fetchConfig(null);
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(new PackConnectionCreator()).commit();
        AdStyleManager.init(this);
        AdStyleManager.getInstance().fetchAdStyle();
        // The interstitials load with the first activity, which they are shown over.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private boolean preloaded;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!preloaded) {
                    preloaded = true;
                    InterstitialAdManager.getInstance().loadAdmobInterstitial(activity);
                }
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
