/* Stand-in for the Chartboost SDK, which serves no ads here: why a click failed (never happens here). */
package com.chartboost.sdk.events;

public final class ClickError {
    private ClickError() {
    }
}
