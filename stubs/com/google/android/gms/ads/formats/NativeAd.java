// Stand-in for Google Mobile Ads 19.x (not served from Maven Central).
// NativeAd only carries the nested Image type: an ad image whose getDrawable() returns the drawable
// it was made with.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public final class NativeAd {
    private NativeAd() {
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
