/*
 * Turns a click into an Activity launch. Mode decides what owner and item are, and so which screen
 * opens and which extras it gets. Modes 0 and 1 open WebViewActivity for a date sheet entry, 2 and
 * 3 open PaperViewActivity for a subject, and 4 opens WebViewActivity from PaperViewActivity using
 * a Pair. Mode 5, 6 and any other value open WebViewActivity for a result link. Every
 * WebViewActivity launch carries URL, NAME and IntesAdId extras, while PaperViewActivity gets the
 * subject under OBJECT plus NAME. Owner and item are cast only when a click happens, so a
 * mismatched pairing throws ClassCastException at that point.
 */
package app.boardresult.ui2;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.ClassTenth;
import com.dalratro.westbengalboardresult.model.ClassTwelfth;
import com.dalratro.westbengalboardresult.model.Result;
import com.dalratro.westbengalboardresult.model.TenthDateSheet;
import com.dalratro.westbengalboardresult.model.TenthSubject;
import com.dalratro.westbengalboardresult.model.TwelfthDateSheet;
import com.dalratro.westbengalboardresult.model.TwelfthSubject;
import com.dalratro.westbengalboardresult.view.PaperViewActivity;
import com.dalratro.westbengalboardresult.view.WebViewActivity;

public final class NavClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * A fragment in every mode except 4, where it is the PaperViewActivity. A fragment must still
     * be attached when clicked, because getActivity() both builds and starts the Intent.
     */
    public final Object owner;

    /**
     * The data behind the clicked view. Its type follows mode: a date sheet entry, a subject, a
     * Pair, or a result record.
     */
    public final Object item;

    public NavClickListener(Object owner, int mode, Object item) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TenthDateSheetFragment tenthDateSheetFragment = (TenthDateSheetFragment) this.owner;
                Intent intent = new Intent(tenthDateSheetFragment.getActivity(), WebViewActivity.class);
                TenthDateSheet tenthDateSheet = (TenthDateSheet) this.item;
                // URL and NAME both come from the clicked entry here, unlike modes 5 and up, where
                // NAME comes from the fragment's currentResult.
                intent.putExtra("URL", tenthDateSheet.getDateSheetURL());
                intent.putExtra("NAME", tenthDateSheet.getDateSheetName());
                // IntesAdId carries whatever getString() returns for this id, and cases 0 and 1 pass
                // the same number.
                intent.putExtra("IntesAdId", tenthDateSheetFragment.getString(R.string.interstitial_date_sheet));
                tenthDateSheetFragment.getActivity().startActivity(intent);
                return;
            case 1:
                TwelfthDateSheetFragment twelfthDateSheetFragment = (TwelfthDateSheetFragment) this.owner;
                Intent intent2 = new Intent(twelfthDateSheetFragment.getActivity(), WebViewActivity.class);
                TwelfthDateSheet twelfthDateSheet = (TwelfthDateSheet) this.item;
                intent2.putExtra("URL", twelfthDateSheet.getDateSheetURL());
                intent2.putExtra("NAME", twelfthDateSheet.getDateSheetName());
                intent2.putExtra("IntesAdId", twelfthDateSheetFragment.getString(R.string.interstitial_date_sheet));
                twelfthDateSheetFragment.getActivity().startActivity(intent2);
                return;
            case 2:
                TenthPaperFragment tenthPaperFragment = (TenthPaperFragment) this.owner;
                Intent intent3 = new Intent(tenthPaperFragment.getActivity(), PaperViewActivity.class);
                TenthSubject tenthSubject = (TenthSubject) this.item;
                // The whole subject goes in under OBJECT, so TenthSubject must be a type Intent
                // extras accept, such as Parcelable or Serializable.
                intent3.putExtra("OBJECT", tenthSubject);
                intent3.putExtra("NAME", tenthSubject.getSubjectName());
                tenthPaperFragment.getActivity().startActivity(intent3);
                return;
            case 3:
                TwelfthPaperFragment twelfthPaperFragment = (TwelfthPaperFragment) this.owner;
                Intent intent4 = new Intent(twelfthPaperFragment.getActivity(), PaperViewActivity.class);
                TwelfthSubject twelfthSubject = (TwelfthSubject) this.item;
                intent4.putExtra("OBJECT", twelfthSubject);
                intent4.putExtra("NAME", twelfthSubject.getSubjectName());
                twelfthPaperFragment.getActivity().startActivity(intent4);
                return;
            case 4:
                PaperViewActivity paperViewActivity = (PaperViewActivity) this.owner;
                Intent intent5 = new Intent(paperViewActivity, WebViewActivity.class);
                // pair.first is joined to the subject name to make NAME, and pair.second is the
                // URL. With subjectName "Physics" and first "Set A", NAME becomes "Physics : Set
                // A".
                Pair pair = (Pair) this.item;
                intent5.putExtra("NAME", paperViewActivity.subjectName + " : " + (String) pair.first);
                intent5.putExtra("URL", (String) pair.second);
                intent5.putExtra("IntesAdId", paperViewActivity.getString(R.string.interstitial_paper_view));
                // Here the owner is itself an Activity, so it starts the next screen directly
                // instead of through getActivity().
                paperViewActivity.startActivity(intent5);
                return;
            case 5:
                OtherResultFragment otherResultFragment = (OtherResultFragment) this.owner;
                Intent intent6 = new Intent(otherResultFragment.getActivity(), WebViewActivity.class);
                // URL comes from the clicked item, but NAME comes from the fragment's
                // currentResult, so every item in one fragment shares the same NAME.
                intent6.putExtra("URL", ((Result) this.item).getServerURL());
                intent6.putExtra("NAME", otherResultFragment.currentResult.getDisplayName());
                intent6.putExtra("IntesAdId", otherResultFragment.getString(R.string.interstitial_result_other));
                otherResultFragment.getActivity().startActivity(intent6);
                return;
            case 6:
                TenthResultFragment tenthResultFragment = (TenthResultFragment) this.owner;
                Intent intent7 = new Intent(tenthResultFragment.getActivity(), WebViewActivity.class);
                intent7.putExtra("URL", ((ClassTenth) this.item).getServerURL());
                intent7.putExtra("NAME", tenthResultFragment.currentResult.getDisplayName());
                // Each result kind passes its own interstitial string resource, while the two date
                // sheet modes share one.
                intent7.putExtra("IntesAdId", tenthResultFragment.getString(R.string.interstitial_result_10th));
                tenthResultFragment.getActivity().startActivity(intent7);
                return;
            default:
                // Any mode above 6, or below 0, lands here and treats owner as a
                // TwelfthResultFragment.
                TwelfthResultFragment twelfthResultFragment = (TwelfthResultFragment) this.owner;
                Intent intent8 = new Intent(twelfthResultFragment.getActivity(), WebViewActivity.class);
                intent8.putExtra("URL", ((ClassTwelfth) this.item).getServerURL());
                intent8.putExtra("NAME", twelfthResultFragment.currentResult.getDisplayName());
                intent8.putExtra("IntesAdId", twelfthResultFragment.getString(R.string.interstitial_result_12th));
                twelfthResultFragment.getActivity().startActivity(intent8);
                return;
        }
    }
}
