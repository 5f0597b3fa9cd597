/*
 * Reads one JSON array by handing each element to the caller's parser, then freezes the results
 * into an unchangeable EntryList; ElementParser calls back here for nested arrays.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import report.EntryList;

public final class JsonArrays {

    /** Reads a JSON array, each element with {@code parser}. */
    public static EntryList parseArray(JsonReader jsonReader, JsonObjectParser parser) throws IOException {
        List<Object> entries = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            entries.add(parser.parse(jsonReader));
        }
        jsonReader.endArray();
        return new EntryList(entries);
    }
}
