// Stand-in for Google Mobile Ads 19.x (not served from Maven Central).
// RewardedAd(Context, unitId): loadAd(AdRequest, RewardedAdLoadCallback) posts to the main looper,
// then the ad is loaded and onRewardedAdLoaded is called (an empty unit id instead gives
// onRewardedAdFailedToLoad(LoadAdError 3 "No fill")); isLoaded(); show(Activity,
// RewardedAdCallback) on a loaded ad clears isLoaded and posts onRewardedAdOpened,
// onUserEarnedReward(RewardItem "coins", 1) and onRewardedAdClosed. Nothing is displayed. show on
// an ad that is not loaded posts onRewardedAdFailedToShow.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (callback != null) callback.onRewardedAdFailedToLoad(new LoadAdError(3, "No fill"));
                return;
            }
            loaded = true;
            if (callback != null) callback.onRewardedAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        final boolean wasLoaded = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (!wasLoaded) {
                callback.onRewardedAdFailedToShow(new AdError(0, "Ad not loaded"));
                return;
            }
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem("coins", 1));
            callback.onRewardedAdClosed();
        });
    }
}
