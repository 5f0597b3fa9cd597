/* Stand-in for the Chartboost SDK, which serves no ads here: an interstitial that never caches. */
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;

public class Interstitial {
    private final InterstitialCallback callback;

    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
        this.callback = callback;
    }

    /** Reports, later on the main thread, a failed load: the SDK never starts here. */
    public void cache() {
        CacheEvent event = new CacheEvent(this);
        CacheError error = new CacheError(CacheError.Code.SESSION_NOT_STARTED);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(event, error));
    }
}
