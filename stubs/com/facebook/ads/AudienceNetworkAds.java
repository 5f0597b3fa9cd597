/* Stand-in for Facebook Audience Network, which serves no ads here. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /** Nothing to set up: no ad is ever served. */
    public static void initialize(Context context) {
    }
}
