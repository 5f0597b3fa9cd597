package app.dispatch;

import core.MediaTimeline;

import source.PeriodId;

/** Where a playback event happened: its timeline, window and, when known, period. */
public final class PlaybackEvent {
    public final MediaTimeline timeline;
    public final int windowIndex;
    /** Null when the event belongs to no period. */
    public final PeriodId periodId;

    public PlaybackEvent(MediaTimeline timeline, int windowIndex, PeriodId periodId) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
