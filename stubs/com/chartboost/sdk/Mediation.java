/* Stand-in for the Chartboost SDK, which serves no ads here: mediation details (the app passes none). */
package com.chartboost.sdk;

public final class Mediation {
    private Mediation() {
    }
}
