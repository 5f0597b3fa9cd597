package core;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** An ordered list of windows, each covering a run of periods that are known by their uids. */
public class MediaTimeline {
    private final List<Object> periodUids = new ArrayList<>();
    private final List<Integer> periodWindows = new ArrayList<>();
    private final int[] firstPeriods;

    /** Each argument holds the period uids of one window, in order. */
    public MediaTimeline(Object[]... windows) {
        firstPeriods = new int[windows.length];
        for (int window = 0; window < windows.length; window++) {
            firstPeriods[window] = periodUids.size();
            for (Object uid : windows[window]) {
                periodUids.add(uid);
                periodWindows.add(window);
            }
        }
    }

    public int windowCount() {
        return firstPeriods.length;
    }

    /** Returns the index of the period with this uid, or -1 when there is none. */
    public int indexOfPeriod(Object uid) {
        for (int period = 0; period < periodUids.size(); period++) {
            if (Objects.equals(periodUids.get(period), uid)) {
                return period;
            }
        }
        return -1;
    }

    public Object periodUid(int periodIndex) {
        return periodUids.get(periodIndex);
    }

    public TimelineWindow fillWindow(int windowIndex, TimelineWindow window) {
        window.firstPeriodIndex = firstPeriods[windowIndex];
        int next = windowIndex + 1 < firstPeriods.length ? firstPeriods[windowIndex + 1] : periodUids.size();
        window.lastPeriodIndex = next - 1;
        return window;
    }

    /** Fills {@code period}; its uid is set only when {@code setIds} is true. */
    public TimelinePeriod fillPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        period.windowIndex = periodWindows.get(periodIndex);
        period.uid = setIds ? periodUids.get(periodIndex) : null;
        return period;
    }
}
