package lifecycle;

/** The settings of a session. */
public final class SessionConfig {
}
