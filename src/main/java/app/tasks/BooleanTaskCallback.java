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
    public final void c0(boolean bl) {
        // The boolean is boxed and handed to b on the completion source.
        switch (this.mode) {
            case 0:
            default:
                this.completionSource.b(Boolean.valueOf(bl));
        }
    }

    @Override
    public final void i0(Status status) {
        // The failing status is wrapped in an ApiException and handed to c.
        switch (this.mode) {
            case 0:
            default:
                TaskCompletionSource taskCompletionSource = this.completionSource;
                ApiException apiException = new ApiException(status);
                taskCompletionSource.c(apiException);
        }
    }
}
