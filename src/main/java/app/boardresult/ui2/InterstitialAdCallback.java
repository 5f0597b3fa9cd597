/*
 * Implements Chartboost's interstitial callback with empty overrides. Caching, show requests,
 * display, clicks, impressions and dismissal of an interstitial therefore cause no action here.
 * Any CacheError, ShowError or ClickError passed in is dropped without logging. An instance can be
 * handed to the SDK wherever a callback object is required but no reaction is wanted.
 */
package app.boardresult.ui2;

import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

/**
 * Chartboost interstitial callback that ignores every event, whatever the mode. The private
 * handlers are never called.
 */
public final class InterstitialAdCallback implements InterstitialCallback {

    public final int mode;

    public InterstitialAdCallback(int mode) {
        this.mode = mode;
    }

    // Unused no-op handlers, one per screen and callback.
    private final void onImpressionStarted(ImpressionEvent impressionEvent) {}

    private final void tenthPaperImpression(ImpressionEvent impressionEvent) {}

    private final void twelfthDateSheetImpression(ImpressionEvent impressionEvent) {}

    private final void twelfthPaperImpression(ImpressionEvent impressionEvent) {}

    private final void otherResultClicked(ClickEvent clickEvent, ClickError clickError) {}

    private final void tenthDateSheetClicked(ClickEvent clickEvent, ClickError clickError) {}

    private final void tenthPaperClicked(ClickEvent clickEvent, ClickError clickError) {}

    private final void twelfthDateSheetClicked(ClickEvent clickEvent, ClickError clickError) {}

    private final void twelfthPaperClicked(ClickEvent clickEvent, ClickError clickError) {}

    private final void otherResultDismissed(DismissEvent dismissEvent) {}

    private final void tenthDateSheetDismissed(DismissEvent dismissEvent) {}

    private final void tenthPaperDismissed(DismissEvent dismissEvent) {}

    private final void twelfthDateSheetDismissed(DismissEvent dismissEvent) {}

    private final void twelfthPaperDismissed(DismissEvent dismissEvent) {}

    private final void otherResultLoaded(CacheEvent cacheEvent, CacheError cacheError) {}

    private final void tenthDateSheetLoaded(CacheEvent cacheEvent, CacheError cacheError) {}

    private final void tenthPaperLoaded(CacheEvent cacheEvent, CacheError cacheError) {}

    private final void twelfthDateSheetLoaded(CacheEvent cacheEvent, CacheError cacheError) {}

    private final void twelfthPaperLoaded(CacheEvent cacheEvent, CacheError cacheError) {}

    private final void otherResultRequestedToShow(ShowEvent showEvent) {}

    private final void tenthDateSheetRequestedToShow(ShowEvent showEvent) {}

    private final void tenthPaperRequestedToShow(ShowEvent showEvent) {}

    private final void twelfthDateSheetRequestedToShow(ShowEvent showEvent) {}

    private final void twelfthPaperRequestedToShow(ShowEvent showEvent) {}

    private final void otherResultShown(ShowEvent showEvent, ShowError showError) {}

    private final void tenthDateSheetShown(ShowEvent showEvent, ShowError showError) {}

    private final void tenthPaperShown(ShowEvent showEvent, ShowError showError) {}

    private final void twelfthDateSheetShown(ShowEvent showEvent, ShowError showError) {}

    private final void twelfthPaperShown(ShowEvent showEvent, ShowError showError) {}

    private final void otherResultImpression(ImpressionEvent impressionEvent) {}

    /**
     * Both arguments are ignored, including a non-null ClickError, so a failed click leaves no
     * trace.
     */
    @Override
    public final void onAdClicked(ClickEvent clickEvent, ClickError clickError) {
    }

    /**
     * Dismissal starts no follow-up here, such as caching another interstitial.
     */
    @Override
    public final void onAdDismiss(DismissEvent dismissEvent) {
    }

    /**
     * A non-null CacheError is treated the same as a successful cache, and nothing in this class
     * requests the ad again.
     */
    @Override
    public final void onAdLoaded(CacheEvent cacheEvent, CacheError cacheError) {
    }

    /**
     * Returns at once, so the request to show is neither logged nor acted on.
     */
    @Override
    public final void onAdRequestedToShow(ShowEvent showEvent) {
    }

    /**
     * A failed display arrives as a non-null ShowError and is ignored, so nothing here learns that
     * the interstitial was not shown.
     */
    @Override
    public final void onAdShown(ShowEvent showEvent, ShowError showError) {
    }

    /**
     * Recording an impression has no side effect in this class.
     */
    @Override
    public final void onImpressionRecorded(ImpressionEvent impressionEvent) {
    }
}
