// Stand-in for Facebook Audience Network (not served from Maven Central).
// NativeAd: a placeholder ad from NativeAdsManager.nextNativeAd() with getAdvertiserName,
// getAdBodyText, getAdCallToAction and hasCallToAction. registerViewForInteraction stores the ad
// view, unregisterView forgets it, destroy also drops it; clicks are not tracked.
package com.facebook.ads;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    private final String advertiserName;
    private final String bodyText;
    private final String callToAction;
    private View registeredView;

    NativeAd(String advertiserName, String bodyText, String callToAction) {
        this.advertiserName = advertiserName;
        this.bodyText = bodyText;
        this.callToAction = callToAction;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return bodyText;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public boolean hasCallToAction() {
        return !TextUtils.isEmpty(callToAction);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }

    public void destroy() {
        registeredView = null;
    }
}
