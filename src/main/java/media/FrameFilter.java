package media;

/** Picks which ID3 frames to decode, by tag version and the frame id's characters. */
public interface FrameFilter {
    boolean matchesFrame(int version, int first, int second, int third, int fourth);
}
