package versions;

import java.util.Set;

/** Reports the versions of the libraries in use: those of its container and the shared registry. */
public final class VersionReporter {
    public final Set entries;
    public final VersionRegistry registry;

    public VersionReporter(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
