package app.tasks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callback holding a TaskCompletionSource; every mode value takes the same path in both methods
 * below.
 */
public final class BooleanTaskCallback extends zzd {
    public final int mode;
    public final TaskCompletionSource completionSource;

    public BooleanTaskCallback(TaskCompletionSource completionSource, int mode) {
        super();
        this.mode = mode;
        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(boolean bl) {
        // The boolean is boxed and handed to setResult on the completion source.
        switch (this.mode) {
            case 0:
            default:
                this.completionSource.setResult(Boolean.valueOf(bl));
        }
    }

    @Override
    public final void zzc(Status status) {
        // The failing status is wrapped in an ApiException and handed to setException.
        switch (this.mode) {
            case 0:
            default:
                this.completionSource.setException(new ApiException(status));
        }
    }
}
