// Stand-in for Facebook Audience Network (not served from Maven Central).
// AdOptionsView(Context, NativeAdBase, ViewGroup): an empty LinearLayout where the ad choices icon
// would go. The caller passes null as the third argument (the ad's layout).
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase ad, ViewGroup adLayout) {
        super(context);
    }
}
