/* Stand-in for the Chartboost SDK, which serves no ads here: why the SDK did not start. */
package com.chartboost.sdk.events;

public final class StartError {
    public enum Code { NETWORK_FAILURE }

    private final Code code;

    public StartError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
