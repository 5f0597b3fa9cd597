/* Stand-in for the Chartboost SDK, which serves no ads here: a click on an ad (never happens here). */
package com.chartboost.sdk.events;

public final class ClickEvent {
    private ClickEvent() {
    }
}
