// Stand-in for Facebook Audience Network (not served from Maven Central).
// AdListener: onError, onAdLoaded, onAdClicked, onLoggingImpression.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
