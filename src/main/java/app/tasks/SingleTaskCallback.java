package app.tasks;

import com.google.android.gms.internal.fido.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds only the completion source; no callback method is overridden here.
 */
public final class SingleTaskCallback extends zzf {
    public final TaskCompletionSource completionSource;

    public SingleTaskCallback(TaskCompletionSource completionSource) {
        super();
        this.completionSource = completionSource;
    }
}
