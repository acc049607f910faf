// Stand-in for Google Mobile Ads 19.x (not served from Maven Central).
// AdListener: abstract class whose callbacks (onAdLoaded, onAdFailedToLoad, onAdOpened,
// onAdClosed, onAdClicked) do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
