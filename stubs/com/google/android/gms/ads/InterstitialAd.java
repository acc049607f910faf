// Stand-in for Google Mobile Ads 19.x (not served from Maven Central).
// InterstitialAd(Context): setAdUnitId, setAdListener, loadAd, isLoaded, show. loadAd posts to the
// main looper, then the ad is loaded and onAdLoaded is called (an empty unit id instead gives
// onAdFailedToLoad(LoadAdError 3 "No fill")). show() on a loaded ad clears isLoaded and posts
// onAdOpened then onAdClosed; nothing is displayed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (listener != null) listener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
