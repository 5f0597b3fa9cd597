package json;

import android.util.JsonReader;

import java.io.IOException;

/** Reads one value from JSON. */
public interface JsonObjectParser {
    Object parse(JsonReader jsonReader) throws IOException;
}
