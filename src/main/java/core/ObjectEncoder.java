package core;

import java.io.IOException;
import java.io.OutputStream;

/** Writes an object to a stream. */
public interface ObjectEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
