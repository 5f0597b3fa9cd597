package versions;

/** The registry of library versions shared by the whole process. */
public final class VersionRegistry {
    /** Set once, when first needed. */
    public static volatile VersionRegistry instance;

    public final int kind;

    public VersionRegistry(int kind) {
        this.kind = kind;
    }
}
