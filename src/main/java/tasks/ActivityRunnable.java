package tasks;

import android.view.View;

import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.view.MenuActivity;
import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TenthPaperActivity;
import com.dalratro.westbengalboardresult.view.TwealthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TwelfthPaperActivity;

/**
 * Work posted by several screens. kind picks the branch and fixes the type that activity must
 * have: 4 MenuActivity; 5 to 9 the list screens whose back just removed a detail fragment.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object activity;

    public ActivityRunnable(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                // Two seconds after the first back, a further back no longer leaves the app.
                ((MenuActivity) this.activity).backPressedOnce = false;
                return;
            // Kinds 5 to 9 put back the title the detail fragment replaced and the search view the
            // item click hid.
            case 5:
                OtherResultActivity otherResultActivity = (OtherResultActivity) this.activity;
                otherResultActivity.toolbar.setTitle(otherResultActivity.getString(R.string.app_short_name));
                otherResultActivity.searchView.setVisibility(View.VISIBLE);
                return;
            case 6:
                TenthDateSheetActivity tenthDateSheetActivity = (TenthDateSheetActivity) this.activity;
                tenthDateSheetActivity.toolbar.setTitle(tenthDateSheetActivity.getString(R.string.app_short_name));
                tenthDateSheetActivity.searchView.setVisibility(View.VISIBLE);
                return;
            case 7:
                TenthPaperActivity tenthPaperActivity = (TenthPaperActivity) this.activity;
                tenthPaperActivity.toolbar.setTitle(tenthPaperActivity.getString(R.string.board_result));
                tenthPaperActivity.searchView.setVisibility(View.VISIBLE);
                return;
            case 8:
                TwealthDateSheetActivity twealthDateSheetActivity = (TwealthDateSheetActivity) this.activity;
                twealthDateSheetActivity.toolbar.setTitle(twealthDateSheetActivity.getString(R.string.board_result));
                twealthDateSheetActivity.searchView.setVisibility(View.VISIBLE);
                return;
            default:
                TwelfthPaperActivity twelfthPaperActivity = (TwelfthPaperActivity) this.activity;
                twelfthPaperActivity.toolbar.setTitle(twelfthPaperActivity.getString(R.string.board_result));
                twelfthPaperActivity.searchView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
