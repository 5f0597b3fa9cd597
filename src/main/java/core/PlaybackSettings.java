package core;

/** Settings of a playback, such as speed and pitch. */
public final class PlaybackSettings {
}
