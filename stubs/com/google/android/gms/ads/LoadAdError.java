// Stand-in for Google Mobile Ads 19.x (not served from Maven Central).
// LoadAdError: the AdError a failed load reports (the stand-ins use code 3, "No fill").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
