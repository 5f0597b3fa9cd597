package component;

import java.util.Set;

/** The components known to a container, looked up by type. */
public interface ComponentSource {
    <T> T get(Class<T> type);

    /** Every component of this type; an empty set when there is none. */
    <T> Set<T> getAll(Class<T> type);
}
