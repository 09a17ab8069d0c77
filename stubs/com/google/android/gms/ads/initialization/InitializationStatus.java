// Stand-in for the Google Mobile Ads SDK (not served here): no network and nothing to show;
// the adapters' states after initialize.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
