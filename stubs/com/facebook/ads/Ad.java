/* Stand-in for Facebook Audience Network, which serves no ads here: any loaded ad. */
package com.facebook.ads;

public interface Ad {
}
