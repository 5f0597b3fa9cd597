/*
 * Stand-in for the Firebase Realtime Database, which cannot be had here. It reads a JSON tree from
 * the location named by the system property "database.source" (a file path or URL; default
 * stubs/data/database.json) and hands each listener the subtree at its key on the main thread.
 */
package database;

public final class Database {
    private static Database instance;
    private boolean inUse;
    private boolean persistenceEnabled;

    public static synchronized Database getInstance() {
        if (instance == null) {
            instance = new Database();
        }
        return instance;
    }

    public synchronized DatabaseReference getReference() {
        inUse = true;
        return new DatabaseReference(new String[0]);
    }

    /** Disk persistence may only be switched on before the database is used. */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (inUse) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        persistenceEnabled = enabled;
    }

    static String source() {
        return System.getProperty("database.source", "stubs/data/database.json");
    }
}
