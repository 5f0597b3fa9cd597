/*
 * Records where one holder stands in a timeline, as a window index plus a period sequence number,
 * and decides whether a playback event has moved past that point. The constructor stores the
 * sequence number, or -1 without a period, and keeps the period as a start only when it is an ad.
 * needsUpdate orders events by sequence number, then by period position in the event's timeline,
 * then by ad group and ad index. resolveIndex rewrites windowIndex through scratch window and
 * period objects owned by the tracker.
 */
package app.dispatch;

import core.MediaTimeline;
import core.TimelineWindow;

import source.BasePeriodId;
import source.PeriodId;

public final class PlaybackPosition {

  public final String uid;

  public int windowIndex;

  public long positionUs;

  public PeriodId startPosition;

  public boolean ended;

  public boolean active;

  public final PlaybackTracker tracker;

  public PlaybackPosition(PlaybackTracker tracker, String uid, int windowIndex, PeriodId periodId) {
    this.tracker = tracker;
    this.uid = uid;
    this.windowIndex = windowIndex;
    this.positionUs = periodId == null ? -1L : periodId.sequenceNumber;
    if (periodId != null && periodId.isAd()) {
      this.startPosition = periodId;
    }
  }

  /** Returns whether {@code playbackInfo} refers to a position past this one. */
  public final boolean needsUpdate(PlaybackEvent playbackInfo) {
    BasePeriodId eventPeriod = playbackInfo.periodId;
    if (eventPeriod == null) {
      return this.windowIndex != playbackInfo.windowIndex;
    }
    long positionUs = this.positionUs;
    if (positionUs == -1L) {
      return false;
    }
    // A higher sequence number always counts as past; equal or lower ones are compared further
    // only when the holder started at an ad.
    if (eventPeriod.sequenceNumber > positionUs) {
      return true;
    }
    BasePeriodId start = this.startPosition;
    if (start == null) {
      return false;
    }
    MediaTimeline timeline = playbackInfo.timeline;
    int eventIndex = timeline.indexOfPeriod(eventPeriod.periodUid);
    int startIndex = timeline.indexOfPeriod(start.periodUid);
    if (eventPeriod.sequenceNumber < start.sequenceNumber || eventIndex < startIndex) {
      return false;
    }
    if (eventIndex > startIndex) {
      return true;
    }
    int startAdGroup = start.adGroupIndex;
    if (eventPeriod.isAd()) {
      int eventAdGroup = eventPeriod.adGroupIndex;
      return eventAdGroup > startAdGroup
          || (eventAdGroup == startAdGroup && eventPeriod.adIndexInGroup > start.adIndexInGroup);
    }
    // For a content period the next ad group decides: -1 (no later ad) or a group after the
    // start's group means the start ad is behind it.
    int nextAdGroup = eventPeriod.nextAdGroupIndex;
    return nextAdGroup == -1 || nextAdGroup > startAdGroup;
  }

  /**
   * Maps {@link #windowIndex} from {@code oldTimeline} to {@code newTimeline}; returns whether the
   * holder is still valid there.
   */
  public final boolean resolveIndex(MediaTimeline oldTimeline, MediaTimeline newTimeline) {
    int index = this.windowIndex;
    resolve: {
      // An old window maps to the window of its first period still present in the new timeline, or
      // -1 if none remain; an index beyond the old timeline is kept unless it is also beyond the
      // new one.
      if (index < oldTimeline.windowCount()) {
        PlaybackTracker tracker = this.tracker;
        oldTimeline.fillWindow(index, tracker.dummyWindow);
        TimelineWindow window = tracker.dummyWindow;
        for (int period = window.firstPeriodIndex; period <= window.lastPeriodIndex; period++) {
          int newPeriodIndex = newTimeline.indexOfPeriod(oldTimeline.periodUid(period));
          if (newPeriodIndex != -1) {
            index = newTimeline.fillPeriod(newPeriodIndex, tracker.dummyPeriod, false).windowIndex;
            break resolve;
          }
        }
        index = -1;
      } else if (index >= newTimeline.windowCount()) {
        index = -1;
      }
    }
    this.windowIndex = index;
    if (index == -1) {
      return false;
    }
    BasePeriodId start = this.startPosition;
    if (start == null) {
      return true;
    }
    return newTimeline.indexOfPeriod(start.periodUid) != -1;
  }
}
