/* Stand-in for the realtime database's snapshot (see Database): Gson maps its JSON onto a class. */
package database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    /** Returns null when nothing is stored at this key. */
    public <T> T getValue(Class<T> type) {
        return exists() ? new Gson().fromJson(value, type) : null;
    }
}
