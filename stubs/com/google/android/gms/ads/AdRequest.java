// Stand-in for Google Mobile Ads' AdRequest (AdMob, not served): an empty request; the stand-in ad
// service never fills it.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code that the stand-in ads report: the request came back without an ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
