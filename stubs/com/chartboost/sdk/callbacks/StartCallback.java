/* Stand-in for the Chartboost SDK, which serves no ads here: the start result. */
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

public interface StartCallback {
    /** startError is null when the SDK started. */
    void onStartCompleted(StartError startError);
}
