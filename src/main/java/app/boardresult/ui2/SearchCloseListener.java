/*
 * When the SearchView closes, sets the paired activity's result type label back to VISIBLE and
 * returns false.
 */
package app.boardresult.ui2;

import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TenthPaperActivity;
import com.dalratro.westbengalboardresult.view.TenthResultActivity;
import com.dalratro.westbengalboardresult.view.TwealthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TwelfthPaperActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;

/**
 * Mode selects which activity gets its result type label shown again: 0 to 5 as listed in onClose,
 * any other value TwelthResultActivity. Cases 0 and 1 use resultTypeText, the rest use
 * resultTypeTextView. The activity is cast on close, so it must match the mode.
 */
public final class SearchCloseListener implements SearchView.OnCloseListener {

    public final int mode;

    /**
     * Kept as a strong reference, so the activity stays reachable for as long as the SearchView
     * holds this listener.
     */
    public final AppCompatActivity activity;

    public SearchCloseListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onClose() {
        // Every branch returns false, which leaves SearchView's default close behaviour in place:
        // it still clears its query text and collapses itself.
        switch (this.mode) {
            case 0:
                ((OtherResultActivity) this.activity).resultTypeText.setVisibility(View.VISIBLE);
                return false;
            case 1:
                ((TenthDateSheetActivity) this.activity).resultTypeText.setVisibility(View.VISIBLE);
                return false;
            case 2:
                ((TenthPaperActivity) this.activity).resultTypeTextView.setVisibility(View.VISIBLE);
                return false;
            case 3:
                ((TenthResultActivity) this.activity).resultTypeTextView.setVisibility(View.VISIBLE);
                return false;
            case 4:
                ((TwealthDateSheetActivity) this.activity).resultTypeTextView.setVisibility(View.VISIBLE);
                return false;
            case 5:
                ((TwelfthPaperActivity) this.activity).resultTypeTextView.setVisibility(View.VISIBLE);
                return false;
            // Any mode above 5, or below 0, ends here, so the activity must then be a
            // TwelthResultActivity.
            default:
                ((TwelthResultActivity) this.activity).resultTypeTextView.setVisibility(View.VISIBLE);
                return false;
        }
    }
}
