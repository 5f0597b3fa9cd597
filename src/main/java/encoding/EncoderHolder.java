/*
 * Builds one shared JSON encoder that knows how to write a ReportPayload, and exposes it as a
 * core.ObjectEncoder that turns the payload into UTF-8 text on a caller's stream.
 */
package encoding;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

import model.ReportPayload;
import report.ReportCharsets;

public final class EncoderHolder {
    private static final DataEncoder JSON = new JsonDataEncoderBuilder()
            .registerEncoder(ReportPayload.class, (ObjectEncoder<ReportPayload>) (payload, context) -> {
                // Each map entry becomes one field of the JSON object, keyed by the entry's key.
                for (Map.Entry<String, Object> value : payload.values.entrySet()) {
                    context.add(value.getKey(), value.getValue());
                }
            })
            .build();

    /** Writes a ReportPayload to the stream as a JSON object in UTF-8. */
    public static final core.ObjectEncoder encoder = (value, out) -> {
        Writer writer = new OutputStreamWriter(out, ReportCharsets.charset);
        try {
            JSON.encode(value, writer);
        } catch (EncodingException e) {
            // Wrapped because IOException is the only checked exception core.ObjectEncoder allows.
            throw new IOException(e);
        }
        // Pushes buffered characters into out; the writer is never closed, so out stays open for
        // the caller.
        writer.flush();
    };
}
