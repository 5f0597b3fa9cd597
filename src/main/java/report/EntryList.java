package report;

import java.util.AbstractList;
import java.util.List;

/** Entries read from a report, in order; the list cannot be changed. */
public final class EntryList extends AbstractList<Object> {
    private final Object[] entries;

    public EntryList(List<?> entries) {
        this.entries = entries.toArray();
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
