/* Stand-in for the Chartboost SDK, which serves no ads here: an impression of an ad (never happens here). */
package com.chartboost.sdk.events;

public final class ImpressionEvent {
    private ImpressionEvent() {
    }
}
