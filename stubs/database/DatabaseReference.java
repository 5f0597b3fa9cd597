/* Stand-in for a realtime database reference (see Database): a path of keys into the JSON tree. */
package database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public final class DatabaseReference {
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    /**
     * The key is stored as one path segment and never checked, unlike the realtime database
     * client, where child splits a slash-separated key into segments and throws on invalid
     * characters.
     */
    public DatabaseReference child(String key) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = key;
        return new DatabaseReference(childPath);
    }

    /** Reads the source now and delivers the subtree, or the read error, on the main thread. */
    public void addListener(ValueEventListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        String source = Database.source();
        try {
            JsonElement node = read(source);
            for (String key : path) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            DataSnapshot snapshot = new DataSnapshot(path.length == 0 ? null : path[path.length - 1], node);
            handler.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            DatabaseError error = new DatabaseError("Cannot read " + source + ": " + e);
            handler.post(() -> listener.onCancelled(error));
        }
    }

    private static JsonElement read(String source) throws Exception {
        boolean isUrl = source.contains("://");
        try (InputStream in = isUrl ? new URL(source).openStream() : Files.newInputStream(Paths.get(source));
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
