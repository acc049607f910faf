// Stand-in for Facebook Audience Network (not served from Maven Central).
// Ad: the type the listeners receive; the stand-in ads (InterstitialAd, NativeAd) implement it.
// It has no members because the callers call none through it.
package com.facebook.ads;

public interface Ad {
}
