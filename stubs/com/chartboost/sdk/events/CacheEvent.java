/* Stand-in for the Chartboost SDK, which serves no ads here: a cache attempt of an ad. */
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Interstitial;

public final class CacheEvent {
    public CacheEvent(Interstitial ad) {
    }
}
