// Stand-in for Facebook Audience Network (not served from Maven Central).
// MediaView: an empty FrameLayout where the ad's icon or media would go.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
