package format;

/** Describes the format of a media stream. */
public final class FormatInfo {
}
