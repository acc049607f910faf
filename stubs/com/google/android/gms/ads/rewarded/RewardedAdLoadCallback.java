// Stand-in for Google Mobile Ads 19.x (not served from Maven Central).
// RewardedAdLoadCallback: abstract class; onRewardedAdLoaded and onRewardedAdFailedToLoad do
// nothing unless overridden.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(LoadAdError error) {
    }
}
