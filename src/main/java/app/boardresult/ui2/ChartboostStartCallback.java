/*
 * Logs how the Chartboost SDK start-up went, under the "arv" tag. A null StartError counts as
 * success and is logged at info level. A non-null one is logged at error level with the name of
 * its code. Mode picks a switch branch, but all five branches make the same two log calls, so mode
 * never changes what is written.
 */
package app.boardresult.ui2;

import android.util.Log;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

/**
 * Start callback shared by five activities: modes 0 to 3 pick the first four, and any other value
 * picks TwelfthPaperActivity. Logging is identical in every branch.
 */
public final class ChartboostStartCallback implements StartCallback {

    /**
     * Set only by the constructor. Any int is accepted, since every value outside 0 to 3 falls to
     * the default branch.
     */
    public final int mode;

    public ChartboostStartCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onStartCompleted(StartError startError) {
        switch (this.mode) {
            case 0:
                if (startError == null) {
                    Log.i("arv", "Chartboost SDK is initialized");
                    return;
                }
                // Reached only when startError is non-null. The message ends with name() of its
                // code, which is the enum constant's identifier rather than a number.
                Log.e("arv", "Chartboost initialized with error: " + startError.getCode().name());
                return;
            case 1:
                if (startError == null) {
                    Log.i("arv", "Chartboost SDK is initialized");
                    return;
                }
                Log.e("arv", "Chartboost initialized with error: " + startError.getCode().name());
                return;
            case 2:
                if (startError == null) {
                    Log.i("arv", "Chartboost SDK is initialized");
                    return;
                }
                Log.e("arv", "Chartboost initialized with error: " + startError.getCode().name());
                return;
            case 3:
                if (startError == null) {
                    Log.i("arv", "Chartboost SDK is initialized");
                    return;
                }
                Log.e("arv", "Chartboost initialized with error: " + startError.getCode().name());
                return;
            default:
                if (startError == null) {
                    Log.i("arv", "Chartboost SDK is initialized");
                    return;
                }
                Log.e("arv", "Chartboost initialized with error: " + startError.getCode().name());
                return;
        }
    }
}
