/* Stand-in for the realtime database's value listener (see Database). */
package database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
