/* Stand-in for the realtime database's exception (see Database). */
package database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
