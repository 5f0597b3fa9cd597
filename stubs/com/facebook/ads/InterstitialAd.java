/* Stand-in for Facebook Audience Network, which serves no ads here: an interstitial that never loads. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    /** No ad is ever served, and without a listener there is nobody to tell. */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing, as the ad is never loaded. */
    public boolean show() {
        return false;
    }
}
