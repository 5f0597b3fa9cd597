package app.boardresult.ui2;

import android.util.Log;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TenthPaperActivity;
import com.dalratro.westbengalboardresult.view.TwealthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TwelfthPaperActivity;

/**
 * Start callback shared by five activities: modes 0 to 3 pick the first four, and any other value
 * picks TwelfthPaperActivity. Logging is identical in every branch, so modes differ only in which
 * static field is read.
 */
public final class ChartboostStartCallback implements StartCallback {

    public final int mode;

    public ChartboostStartCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onStartCompleted(StartError startError) {
        switch (this.mode) {
            case 0:
                // The local is never read, so this branch only touches the activity's static field
                // before logging.
                int otherResultValue = OtherResultActivity.DEFAULT_VALUE;
                // A null error means the SDK started; otherwise the error code's name is logged
                // under tag "arv".
                if (startError == null) {
                    Log.i("arv", "Chartboost SDK is initialized");
                    return;
                }
                Log.e("arv", "Chartboost initialized with error: " + startError.getCode().name());
                return;
            case 1:
                int tenthDateSheetValue = TenthDateSheetActivity.DEFAULT_VALUE;
                if (startError == null) {
                    Log.i("arv", "Chartboost SDK is initialized");
                    return;
                }
                Log.e("arv", "Chartboost initialized with error: " + startError.getCode().name());
                return;
            case 2:
                int tenthPaperValue = TenthPaperActivity.NO_VALUE;
                if (startError == null) {
                    Log.i("arv", "Chartboost SDK is initialized");
                    return;
                }
                Log.e("arv", "Chartboost initialized with error: " + startError.getCode().name());
                return;
            case 3:
                int twelfthDateSheetValue = TwealthDateSheetActivity.NO_VALUE;
                if (startError == null) {
                    Log.i("arv", "Chartboost SDK is initialized");
                    return;
                }
                Log.e("arv", "Chartboost initialized with error: " + startError.getCode().name());
                return;
            default:
                int twelfthPaperValue = TwelfthPaperActivity.NO_VALUE;
                if (startError == null) {
                    Log.i("arv", "Chartboost SDK is initialized");
                    return;
                }
                Log.e("arv", "Chartboost initialized with error: " + startError.getCode().name());
                return;
        }
    }
}
