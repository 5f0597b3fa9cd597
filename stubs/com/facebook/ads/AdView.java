/* Stand-in for Facebook Audience Network, which serves no ads here: an empty banner view. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No banner is ever served, and without a listener there is nobody to tell. */
    public void loadAd() {
    }
}
