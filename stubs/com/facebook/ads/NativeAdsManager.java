// Stand-in for Facebook Audience Network (not served from Maven Central).
// NativeAdsManager(Context, placementId, count): setListener; loadAds(MediaCacheFlag) posts to the
// main looper, then the manager is loaded and Listener.onAdsLoaded() is called (an empty placement
// id instead gives onAdError(AdError 1001 "No fill")); isLoaded(); nextNativeAd() returns a new
// placeholder NativeAd (advertiser "Sample ad", body "A placeholder ad", call to action "Open")
// once loaded, null before. The count is not used.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class NativeAdsManager {
    private final String placementId;
    private Listener listener;
    private boolean loaded;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAdBase.MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onAdError(new AdError(1001, "No fill"));
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdsLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public NativeAd nextNativeAd() {
        if (!loaded) return null;
        return new NativeAd("Sample ad", "A placeholder ad", "Open");
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
