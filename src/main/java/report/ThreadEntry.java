package report;

/** A thread of a report: its name, importance and stack frames. */
public final class ThreadEntry {
    public final String name;
    public final int importance;
    public final EntryList frames;

    public ThreadEntry(String name, int importance, EntryList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
