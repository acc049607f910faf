// Stand-in for Google Mobile Ads 19.x (not served from Maven Central).
// RewardedAdCallback: abstract class; onRewardedAdOpened, onUserEarnedReward, onRewardedAdClosed
// and onRewardedAdFailedToShow do nothing unless overridden.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onUserEarnedReward(RewardItem reward) {
    }

    public void onRewardedAdClosed() {
    }

    public void onRewardedAdFailedToShow(AdError error) {
    }
}
