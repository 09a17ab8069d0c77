// Stand-in for the Google Mobile Ads SDK (not served here): no network and nothing to show;
// a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
