/*
 * Does the same as IntentTaskCallback for callbacks of base type zzl: the status and PendingIntent
 * go to TaskUtil.setResultOrApiException with the stored completion source.
 */
package app.tasks;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTaskCallbackAlt extends zzl {
    public final int mode;
    public final TaskCompletionSource completionSource;

    public IntentTaskCallbackAlt(TaskCompletionSource completionSource, int mode) {
        super();
        this.mode = mode;
        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) {
        // Modes 0 and 1 pass the PendingIntent as is, while mode 2 and every other value wrap it
        // in a zzi first.
        switch (this.mode) {
            case 0:
            case 1:
                TaskUtil.setResultOrApiException(status, pendingIntent, this.completionSource);
                return;
            case 2:
            default:
                TaskUtil.setResultOrApiException(status, new zzi(pendingIntent), this.completionSource);
        }
    }
}
