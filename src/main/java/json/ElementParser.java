package json;

import android.util.JsonReader;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads an array element (kind 0: a stack frame of a thread) as plain values: an object as a map,
 * an array as a list, a number as a BigDecimal. Every kind reads the same way.
 */
public final class ElementParser implements JsonObjectParser {
    public final int kind;

    public ElementParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> object = new LinkedHashMap<>();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    object.put(jsonReader.nextName(), parse(jsonReader));
                }
                jsonReader.endObject();
                return object;
            case BEGIN_ARRAY:
                return JsonArrays.parseArray(jsonReader, this);
            case NUMBER:
                return new BigDecimal(jsonReader.nextString());
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                return jsonReader.nextString();
        }
    }
}
