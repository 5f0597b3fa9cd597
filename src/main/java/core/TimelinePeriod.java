package core;

/** A period of a timeline: the window it belongs to and, when asked for, its uid. */
public final class TimelinePeriod {
    public int windowIndex;
    public Object uid;
}
