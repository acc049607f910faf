package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;

import app.ads.ids.AdIds;

/**
 * Holds one Audience Network native ads manager for the whole process. Because the field is
 * static, only the first successful loadNativeAds call creates and loads it; a failed load is
 * dropped.
 */
public class NativeAdManager {
    public static NativeAdManager instance;
    public static NativeAdsManager nativeAdsManager;
    public boolean loading = false;
    public boolean isLoading() {
        return loading;
    }
    public static NativeAdManager getInstance() {
        if (instance == null)
            instance = new NativeAdManager();
        return instance;
    }
    // 0: not created, 1: loading, 2: loaded
    public int getLoadState(){
        if(nativeAdsManager == null) return 0;
        if(nativeAdsManager.isLoaded()) return 2;
        return 1;
    }

    public interface NativeAdListener {
        void onNativeAdsLoaded();
        void onNativeAdsFailed();
    }

    /**
     * Later calls return the existing manager without reloading it or registering their listener,
     * unless its load failed. Returns null when the placement id is empty or the enabled flag is
     * false.
     */
    public NativeAdsManager loadNativeAds(Context context, NativeAdListener listener) {
        if (nativeAdsManager == null) {
            String id = AppPrefs.getInstance().getString(AdIds.FB_NATIVE_PLACEMENT_KEY,AdIds.FB_NATIVE_PLACEMENT_ID);
            // A stored empty string falls back to the built-in placement id.
            if(TextUtils.isEmpty(id)) id = AdIds.FB_NATIVE_PLACEMENT_ID;
            if(TextUtils.isEmpty(id)) return null;
            boolean live = AppPrefs.getInstance().getBoolean(AdIds.FB_NATIVE_ENABLED_KEY, true);
            if(!live) return null;
            loading = true;
            // 5 is the number of ads requested in one batch. The manager outlives the screen
            // that asks, so it holds the application, and the listener only until the answer.
            nativeAdsManager = new NativeAdsManager(context.getApplicationContext(),id,5);
            nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    loading = false;
                    nativeAdsManager.setListener(null);
                    if (listener != null) listener.onNativeAdsLoaded();
                }

                @Override
                public void onAdError(AdError adError) {
                    loading = false;
                    // A failed manager is dropped, so the next call loads a new one.
                    nativeAdsManager = null;
                    if (listener != null) listener.onNativeAdsFailed();
                }
            });
            try {
                nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
            }catch(Exception e) {
                // If the load with full media caching throws, it is retried once with no media
                // caching.
                nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.NONE);
                e.printStackTrace();
            }
        }
        return nativeAdsManager;
    }}
