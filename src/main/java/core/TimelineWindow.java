package core;

/** A window of a timeline: the first and last of the periods it covers. */
public final class TimelineWindow {
    public int firstPeriodIndex;
    public int lastPeriodIndex;
}
