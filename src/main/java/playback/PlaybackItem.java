package playback;

/** An item to play. */
public final class PlaybackItem {
}
