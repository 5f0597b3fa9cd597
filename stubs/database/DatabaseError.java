/* Stand-in for the realtime database's error (see Database): a source that could not be read. */
package database;

public final class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
