package report;

/** A file attached to a report: its name and contents. */
public final class FileEntry {
    public final String fileName;
    public final byte[] contents;

    public FileEntry(String fileName, byte[] contents) {
        this.fileName = fileName;
        this.contents = contents;
    }
}
