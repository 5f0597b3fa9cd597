package app.dispatch;

/** Receives playback events. */
public interface PlaybackListener {
}
