// Stand-in for the Google Mobile Ads SDK (not served here): no network and nothing to show;
// told when initialize is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
