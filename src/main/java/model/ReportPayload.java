package model;

import java.util.Map;

/** A report to send: its named values, written in the map's order. */
public final class ReportPayload {
    public final Map<String, Object> values;

    public ReportPayload(Map<String, Object> values) {
        this.values = values;
    }
}
