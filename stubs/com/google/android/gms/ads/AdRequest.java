// Stand-in for Google Mobile Ads 19.x (not served from Maven Central).
// AdRequest: an empty request made with new AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
