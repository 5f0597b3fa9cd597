/*
 * Adapts a zzf callback to a TaskCompletionSource: zzb completes the task with the list, and zzc
 * fails it.
 */
package app.tasks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

/**
 * Holds only the completion source, which receives the list or the failing status.
 */
public final class SingleTaskCallback extends zzf {
    public final TaskCompletionSource completionSource;

    public SingleTaskCallback(TaskCompletionSource completionSource) {
        super();
        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(List list) {
        this.completionSource.setResult(list);
    }

    @Override
    public final void zzc(Status status) {
        // A TaskCompletionSource takes one outcome, so calling zzc after zzb makes setException
        // throw IllegalStateException.
        this.completionSource.setException(new ApiException(status));
    }
}
