// Stand-in for Facebook Audience Network (not served from Maven Central).
// NativeAdBase: base type of NativeAd (what AdOptionsView takes) and home of MediaCacheFlag
// (NONE, ALL), which the stand-in NativeAdsManager accepts and ignores.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {
        NONE,
        ALL
    }
}
