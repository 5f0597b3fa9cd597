/* Stand-in for the Chartboost SDK, which serves no ads here: why an ad was not cached. */
package com.chartboost.sdk.events;

public final class CacheError {
    public enum Code { SESSION_NOT_STARTED }

    private final Code code;

    public CacheError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
