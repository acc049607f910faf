// Stand-in for Facebook Audience Network (not served from Maven Central).
// InterstitialAdListener: AdListener plus onInterstitialDisplayed and onInterstitialDismissed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
