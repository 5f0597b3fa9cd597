/* Stand-in for the Chartboost SDK, which serves no ads here: it never starts. */
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

public final class Chartboost {
    private Chartboost() {
    }

    /** Reports, later on the main thread, that the SDK could not start: there is no ad service here. */
    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        StartError error = new StartError(StartError.Code.NETWORK_FAILURE);
        new Handler(Looper.getMainLooper()).post(() -> callback.onStartCompleted(error));
    }
}
