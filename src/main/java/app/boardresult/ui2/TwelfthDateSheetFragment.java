/*
 * Shows one DateSheet12th record taken from the "arg" argument. It titles the host activity's
 * toolbar, builds one styled button per entry flagged for listing, and fills in the description
 * and icon. Each button gets a NavClickListener in mode 1, which opens that entry's URL in
 * WebViewActivity. The host must be a TwealthDateSheetActivity, since onStart and onCreateView
 * both cast getActivity() to it. onStart also makes that activity's search view visible.
 */
package app.boardresult.ui2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.DateSheet12th;
import com.dalratro.westbengalboardresult.model.TwelfthDateSheet;
import com.dalratro.westbengalboardresult.view.TwealthDateSheetActivity;

import java.util.ArrayList;

public class TwelfthDateSheetFragment extends Fragment {

    public RelativeLayout contentLayout;

    public LinearLayout buttonContainer;

    public TextView descriptionText;

    public ImageView iconImage;

    /**
     * When this stays null, the button list, description and icon are all left unset, and the
     * content layout keeps its layout-file visibility.
     */
    public DateSheet12th dateSheet;

    /**
     * Whatever getActivity() returns is cast to TwealthDateSheetActivity, so a non-null value of any other
     * type throws ClassCastException.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (getActivity() != null && ((TwealthDateSheetActivity) getActivity()).toolbar != null) {
            ((TwealthDateSheetActivity) getActivity()).searchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_detail, viewGroup, false);
        this.buttonContainer = root.findViewById(R.id.detail_buttons);
        this.contentLayout = root.findViewById(R.id.detail_content);
        this.iconImage = root.findViewById(R.id.detail_icon);
        this.descriptionText = root.findViewById(R.id.detail_description);
        // Link taps in the description text are handled through this movement method.
        this.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        // dateSheet is read from "arg" only when arguments are set; otherwise it keeps its earlier
        // value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.dateSheet = (DateSheet12th) arguments.getParcelable("arg");
        }
        if (getActivity() != null && ((TwealthDateSheetActivity) getActivity()).toolbar != null && this.dateSheet != null) {
            ((TwealthDateSheetActivity) getActivity()).toolbar.setTitle(this.dateSheet.getDisplayName());
        }
        if (this.dateSheet != null && this.dateSheet.getTwelfthDateSheet() != null) {
            ArrayList<TwelfthDateSheet> twelfthDateSheet = this.dateSheet.getTwelfthDateSheet();
            if (twelfthDateSheet.size() > 0) {
                for (TwelfthDateSheet entry : twelfthDateSheet) {
                    // Only flagged entries get a button: a list of 4 with 1 flagged shows a single
                    // button.
                    if (entry.getAddToList()) {
                        Button button = new Button(getActivity());
                        button.setBackgroundResource(R.drawable.custom_button);
                        button.setTextColor(Color.WHITE);
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                        // Clearing the transformation shows the name in its own case rather than
                        // upper-cased by the button style.
                        button.setTransformationMethod(null);
                        String dateSheetName = entry.getDateSheetName();
                        // A null name is shown as the literal "Subject".
                        if (dateSheetName == null) {
                            dateSheetName = "Subject";
                        }
                        button.setText(dateSheetName);
                        // The 250 by 50 dp size is scaled by screen density, so at density 3.0 the
                        // button is 750 by 150 px.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                Math.round(getResources().getDisplayMetrics().density * 250.0f),
                                Math.round(getResources().getDisplayMetrics().density * 50.0f));
                        // This top margin of 50 is raw pixels and is not scaled by density.
                        layoutParams.setMargins(0, 50, 0, 0);
                        layoutParams.gravity = Gravity.CENTER;
                        button.setLayoutParams(layoutParams);
                        this.buttonContainer.addView(button);
                        // Mode 1 paired with this entry makes the click open the entry's URL in
                        // WebViewActivity.
                        button.setOnClickListener(new NavClickListener(this, 1, entry));
                    }
                }
            }
            // Shown whenever the record and its list exist, including when no entry produced a
            // button.
            this.contentLayout.setVisibility(View.VISIBLE);
            this.descriptionText.setText(this.dateSheet.getDescription());
            // Links are made after the text is set, so its web addresses become clickable.
            Linkify.addLinks(this.descriptionText, Linkify.WEB_URLS);
            // Resizes to 160 px wide with height 0, so Picasso keeps the aspect ratio; the
            // placeholder drawable is shown on failure.
            Picasso.get().load(this.dateSheet.getIconUrl()).resize(160, 0).error(R.drawable.ic_result_placeholder).into(this.iconImage);
        }
        return root;
    }
}
