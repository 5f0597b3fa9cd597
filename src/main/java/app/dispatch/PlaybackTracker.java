package app.dispatch;

import core.TimelinePeriod;
import core.TimelineWindow;

/** Tracks playback sessions; its positions fill the window and period below while they resolve. */
public final class PlaybackTracker {
    public final TimelineWindow dummyWindow = new TimelineWindow();
    public final TimelinePeriod dummyPeriod = new TimelinePeriod();
}
