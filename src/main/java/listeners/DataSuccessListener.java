/*
 * Turns a database snapshot into what one screen shows. onDataChange decodes the snapshot into the
 * model type that belongs to kind, and onCancelled does no more than hide the spinner. For a list
 * kind, the adapter's list is cleared and refilled in place, fullList becomes a fresh copy of it,
 * and then the adapter is notified and the progress bar is hidden. listed is the shared filter
 * that drops entries that are not marked for the list.
 */
package listeners;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import androidx.core.content.pm.PackageInfoCompat;

import app.boardresult.ui.BoardItemAdapter;
import app.boardresult.ui.ResultAdapter;
import app.boardresult.ui.ResultListAdapter;

import com.dalratro.westbengalboardresult.model.AppVersionCodeCBSE;
import com.dalratro.westbengalboardresult.model.DateSheet10th;
import com.dalratro.westbengalboardresult.model.DateSheet10thResponse;
import com.dalratro.westbengalboardresult.model.DateSheet12th;
import com.dalratro.westbengalboardresult.model.DateSheet12thResponse;
import com.dalratro.westbengalboardresult.model.Paper10th;
import com.dalratro.westbengalboardresult.model.Paper10thResponse;
import com.dalratro.westbengalboardresult.model.Paper12th;
import com.dalratro.westbengalboardresult.model.Paper12thResponse;
import com.dalratro.westbengalboardresult.model.Result10th;
import com.dalratro.westbengalboardresult.model.Result10thResponse;
import com.dalratro.westbengalboardresult.model.Result12th;
import com.dalratro.westbengalboardresult.model.Result12thResponse;
import com.dalratro.westbengalboardresult.model.ResultOther;
import com.dalratro.westbengalboardresult.model.ResultOtherResponse;
import com.dalratro.westbengalboardresult.view.MenuActivity;
import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TenthPaperActivity;
import com.dalratro.westbengalboardresult.view.TenthResultActivity;
import com.dalratro.westbengalboardresult.view.TwealthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TwelfthPaperActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;

import database.DataSnapshot;
import database.DatabaseError;
import database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Database listener shared by the menu and the list screens. kind picks the branch and fixes the
 * type that activity must have: 22 MenuActivity ("appVersion"), 23 OtherResultActivity, 24
 * TenthDateSheetActivity, 25 TenthPaperActivity, 26 TenthResultActivity, 27
 * TwealthDateSheetActivity, 28 TwelfthPaperActivity and any other kind TwelthResultActivity.
 * The list kinds keep only entries whose addToList is true (null counts as false), fill the
 * adapter's shown list and a separate full copy that the search filters from.
 */
public final class DataSuccessListener implements ValueEventListener {
    /**
     * Selects the branch in both callbacks; it must match the runtime type of activity, or the
     * cast in that branch throws ClassCastException.
     */
    public final int kind;
    /**
     * The screen whose adapter and progress bar are updated; it is held as Object and cast per
     * kind.
     */
    public final Object activity;

    public DataSuccessListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // Every list branch follows the same order: clear, refill, copy into fullList, notify,
        // hide spinner.
        switch (this.kind) {
            case 22:
                MenuActivity menuActivity = (MenuActivity) this.activity;
                // The comparison below checks for null, so an absent value skips the prompt
                // instead of throwing.
                AppVersionCodeCBSE appVersion = snapshot.getValue(AppVersionCodeCBSE.class);
                try {
                    // Flags 0 are enough, since only the version code is read from the result.
                    PackageInfo packageInfo = menuActivity.getPackageManager().getPackageInfo(menuActivity.getPackageName(), 0);
                    // A newer version in the database asks the user to update.
                    if (appVersion != null && appVersion.getAppVersionCodeCBSE() > PackageInfoCompat.getLongVersionCode(packageInfo)) {
                        // Worked case: a stored code of 12 against an installed 11 shows the
                        // dialog; a stored 11 or lower shows nothing.
                        menuActivity.showAlertDialog();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Only logged; the menu keeps working without the update prompt.
                    Log.e("DataSuccessListener", "Own package not found", e);
                }
                return;
            case 23:
                OtherResultActivity otherResultActivity = (OtherResultActivity) this.activity;
                ResultOtherResponse resultOtherResponse = snapshot.getValue(ResultOtherResponse.class);
                ResultListAdapter otherAdapter = otherResultActivity.resultAdapter;
                // items is emptied and refilled rather than replaced, so the adapter keeps the
                // same list object.
                otherAdapter.items.clear();
                // A null response passes null to listed, which returns an empty list, so a missing
                // node empties the screen rather than throwing.
                otherAdapter.items.addAll(listed(resultOtherResponse == null ? null : resultOtherResponse.getResultOthers(), ResultOther::getAddToList));
                // A new copy on each change, so a later edit to items does not alter fullList, and
                // an edit to fullList does not alter items.
                otherAdapter.fullList = new ArrayList(otherAdapter.items);
                // Notified only after both lists hold their final contents.
                otherAdapter.notifyDataSetChanged();
                // Hidden last, so the spinner stays up for the whole load.
                otherResultActivity.progressBar.setVisibility(View.GONE);
                return;
            // Kinds 24, 25, 27 and 28 fill a BoardItemAdapter's items, 26 fills a ResultAdapter's
            // results, and 23 and the default fill a ResultListAdapter's items; otherwise every
            // branch repeats the steps of kind 23.
            case 24:
                TenthDateSheetActivity tenthDateSheetActivity = (TenthDateSheetActivity) this.activity;
                DateSheet10thResponse dateSheet10thResponse = snapshot.getValue(DateSheet10thResponse.class);
                BoardItemAdapter dateSheet10Adapter = tenthDateSheetActivity.adapter;
                dateSheet10Adapter.items.clear();
                dateSheet10Adapter.items.addAll(listed(dateSheet10thResponse == null ? null : dateSheet10thResponse.getDateSheet10th(), DateSheet10th::getAddToList));
                dateSheet10Adapter.fullList = new ArrayList(dateSheet10Adapter.items);
                dateSheet10Adapter.notifyDataSetChanged();
                tenthDateSheetActivity.progressBar.setVisibility(View.GONE);
                return;
            case 25:
                TenthPaperActivity tenthPaperActivity = (TenthPaperActivity) this.activity;
                Paper10thResponse paper10thResponse = snapshot.getValue(Paper10thResponse.class);
                BoardItemAdapter paper10Adapter = tenthPaperActivity.itemAdapter;
                paper10Adapter.items.clear();
                paper10Adapter.items.addAll(listed(paper10thResponse == null ? null : paper10thResponse.getPaper10th(), Paper10th::getAddToList));
                paper10Adapter.fullList = new ArrayList(paper10Adapter.items);
                paper10Adapter.notifyDataSetChanged();
                tenthPaperActivity.progressBar.setVisibility(View.GONE);
                return;
            case 26:
                TenthResultActivity tenthResultActivity = (TenthResultActivity) this.activity;
                Result10thResponse result10thResponse = snapshot.getValue(Result10thResponse.class);
                ResultAdapter result10Adapter = tenthResultActivity.adapter;
                // This adapter keeps its entries in results rather than items.
                result10Adapter.results.clear();
                result10Adapter.results.addAll(listed(result10thResponse == null ? null : result10thResponse.getResult10th(), Result10th::getAddToList));
                result10Adapter.fullList = new ArrayList(result10Adapter.results);
                result10Adapter.notifyDataSetChanged();
                tenthResultActivity.progressBar.setVisibility(View.GONE);
                return;
            case 27:
                TwealthDateSheetActivity twealthDateSheetActivity = (TwealthDateSheetActivity) this.activity;
                DateSheet12thResponse dateSheet12thResponse = snapshot.getValue(DateSheet12thResponse.class);
                BoardItemAdapter dateSheet12Adapter = twealthDateSheetActivity.itemAdapter;
                dateSheet12Adapter.items.clear();
                dateSheet12Adapter.items.addAll(listed(dateSheet12thResponse == null ? null : dateSheet12thResponse.getDateSheet12th(), DateSheet12th::getAddToList));
                dateSheet12Adapter.fullList = new ArrayList(dateSheet12Adapter.items);
                dateSheet12Adapter.notifyDataSetChanged();
                twealthDateSheetActivity.progressBar.setVisibility(View.GONE);
                return;
            case 28:
                TwelfthPaperActivity twelfthPaperActivity = (TwelfthPaperActivity) this.activity;
                Paper12thResponse paper12thResponse = snapshot.getValue(Paper12thResponse.class);
                BoardItemAdapter paper12Adapter = twelfthPaperActivity.itemAdapter;
                paper12Adapter.items.clear();
                paper12Adapter.items.addAll(listed(paper12thResponse == null ? null : paper12thResponse.getPaper12th(), Paper12th::getAddToList));
                paper12Adapter.fullList = new ArrayList(paper12Adapter.items);
                paper12Adapter.notifyDataSetChanged();
                twelfthPaperActivity.progressBar.setVisibility(View.GONE);
                return;
            // Any kind not listed above, including an unexpected value, is treated as
            // TwelthResultActivity, so a wrong kind fails at this cast.
            default:
                TwelthResultActivity twelthResultActivity = (TwelthResultActivity) this.activity;
                Result12thResponse result12thResponse = snapshot.getValue(Result12thResponse.class);
                ResultListAdapter result12Adapter = twelthResultActivity.adapter;
                result12Adapter.items.clear();
                result12Adapter.items.addAll(listed(result12thResponse == null ? null : result12thResponse.getResult12th(), Result12th::getAddToList));
                result12Adapter.fullList = new ArrayList(result12Adapter.items);
                result12Adapter.notifyDataSetChanged();
                twelthResultActivity.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    /** The entries whose addToList is true (null counts as false), in their order. */
    private static <T> ArrayList<T> listed(List<T> entries, Function<T, Boolean> addToList) {
        // A new list on every call and never null, so the caller owns it outright.
        ArrayList<T> kept = new ArrayList<>();
        // A null entries list gives an empty result.
        if (entries != null) {
            for (T entry : entries) {
                // Boolean.TRUE.equals treats a null flag as false without unboxing; testing the
                // Boolean directly would throw NullPointerException on null. Example: flags true,
                // null, false, true over a, b, c, d keep a and d.
                if (Boolean.TRUE.equals(addToList.apply(entry))) {
                    kept.add(entry);
                }
            }
        }
        return kept;
    }

    /** The read failed: the list stays empty but the screen stays usable. */
    @Override
    public final void onCancelled(DatabaseError error) {
        // The message includes kind, so the log shows which screen's read failed.
        Log.e("DataSuccessListener", "Read failed for kind " + this.kind + ": " + error.getMessage());
        // The branches mirror the kinds and casts of onDataChange; each one only hides the
        // progress bar and leaves the adapters as they were.
        switch (this.kind) {
            case 22:
                // Kind 22 changes nothing; a failed version check just means the update prompt is
                // not shown.
                return;
            case 23:
                ((OtherResultActivity) this.activity).progressBar.setVisibility(View.GONE);
                return;
            case 24:
                ((TenthDateSheetActivity) this.activity).progressBar.setVisibility(View.GONE);
                return;
            case 25:
                ((TenthPaperActivity) this.activity).progressBar.setVisibility(View.GONE);
                return;
            case 26:
                ((TenthResultActivity) this.activity).progressBar.setVisibility(View.GONE);
                return;
            case 27:
                ((TwealthDateSheetActivity) this.activity).progressBar.setVisibility(View.GONE);
                return;
            case 28:
                ((TwelfthPaperActivity) this.activity).progressBar.setVisibility(View.GONE);
                return;
            // As in onDataChange, any kind not listed above casts to TwelthResultActivity.
            default:
                ((TwelthResultActivity) this.activity).progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
