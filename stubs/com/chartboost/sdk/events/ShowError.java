/* Stand-in for the Chartboost SDK, which serves no ads here: why an ad was not shown (never happens here). */
package com.chartboost.sdk.events;

public final class ShowError {
    private ShowError() {
    }
}
