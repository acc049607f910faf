// Stand-in for Google Mobile Ads 19.x (not served from Maven Central).
// MediaView: an empty FrameLayout where the ad's media would go.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
