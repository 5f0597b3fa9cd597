/* Stand-in for the Chartboost SDK, which serves no ads here: an ad being shown (never happens here). */
package com.chartboost.sdk.events;

public final class ShowEvent {
    private ShowEvent() {
    }
}
