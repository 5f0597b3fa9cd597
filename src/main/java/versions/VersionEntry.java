package versions;

/** A library's name and version. */
public final class VersionEntry {
}
