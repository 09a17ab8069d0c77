// Stand-in for the Google Mobile Ads SDK (not served here): no network and nothing to show;
// one mediation adapter's state.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State {
        NOT_READY,
        READY
    }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
