package runtime;

import android.content.Context;

/** Reads one value, such as a version or device type, from the app's context. */
public interface ContextValueExtractor {
    String extract(Context context);
}
