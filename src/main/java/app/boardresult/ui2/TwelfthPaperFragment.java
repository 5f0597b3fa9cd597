/*
 * Builds a detail screen for one Paper12th read from the fragment arguments. Its display name goes
 * to the host toolbar. Each TwelfthSubject flagged for the list becomes a styled button, and the
 * description text and icon fill the shared fragment_detail layout. Every drawing step checks
 * currentPaper for null, so a fragment created without arguments shows nothing. The host must be a
 * TwelfthPaperActivity, because both lifecycle methods cast to it.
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
import com.dalratro.westbengalboardresult.model.Paper12th;
import com.dalratro.westbengalboardresult.model.TwelfthSubject;
import com.dalratro.westbengalboardresult.view.TwelfthPaperActivity;

import java.util.ArrayList;

public class TwelfthPaperFragment extends Fragment {

    /**
     * Stays null when no arguments were given or the "arg" key is absent, since getParcelable then
     * returns null.
     */
    public Paper12th currentPaper;
    public ImageView icon;
    public RelativeLayout container;
    public TextView description;
    /**
     * Receives one button per flagged subject, in list order.
     */
    public LinearLayout paperList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View root = inflater.inflate(R.layout.fragment_detail, container, false);
        paperList = root.findViewById(R.id.detail_buttons);
        this.container = root.findViewById(R.id.detail_content);
        icon = root.findViewById(R.id.detail_icon);
        description = root.findViewById(R.id.detail_description);
        // Set before the text so the links that Linkify adds later respond to taps; marking them
        // alone would not make them clickable.
        description.setMovementMethod(LinkMovementMethod.getInstance());

        // Get the data passed through the arguments
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            currentPaper = (Paper12th) bundle.getParcelable("arg");
        }

        // Set the title of the Activity
        if (getActivity() != null){
            // Any other host type throws ClassCastException here, before the null check on toolbar
            // runs.
            if (((TwelfthPaperActivity) getActivity()).toolbar != null && currentPaper != null){
                ((TwelfthPaperActivity) getActivity()).toolbar.setTitle(currentPaper.getDisplayName());
            }
        }

        if (currentPaper != null && currentPaper.getTwelfthSubject() != null){
            ArrayList<TwelfthSubject> list = currentPaper.getTwelfthSubject();
            // Dynamically add button
            if (list.size() > 0) {
                for (TwelfthSubject item : list) {
                    // Subjects whose flag is false get no button.
                    if (item.getAddToSubjectList()) {
                        // Add Button
                        Button btn = new Button(getActivity());
                        btn.setBackgroundResource(R.drawable.custom_button);
                        btn.setTextColor(Color.WHITE);
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        // Clears any text transformation, such as a theme's all-caps, so the
                        // subject name shows exactly as stored.
                        btn.setTransformationMethod(null);
                        btn.setText((item.getSubjectName() != null) ? item.getSubjectName() : "Subject");
                        // Converts 250 by 50 dp into pixels; for example, a density of 2.0 gives
                        // 500 by 100 px. The top margin of 50 below is in raw pixels.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(250 * getResources().getDisplayMetrics().density), Math.round(50 * getResources().getDisplayMetrics().density));
                        layoutParams.setMargins(0, 50, 0, 0);
                        layoutParams.gravity = Gravity.CENTER;
                        btn.setLayoutParams(layoutParams);
                        paperList.addView(btn);
                        // The button passes the fragment, the code 3 and its own subject to the
                        // listener.
                        btn.setOnClickListener(new NavClickListener(this, 3, item));
                    }
                }
            }
            // Shown even when no button was added, so an empty list still displays the description
            // and icon.
            this.container.setVisibility(View.VISIBLE);
            description.setText(currentPaper.getDescription());
            // Links are made after the text is set, so its web addresses become clickable.
            Linkify.addLinks(description, Linkify.WEB_URLS);
            // A height of 0 keeps the aspect ratio at 160 px wide, and a failed load shows the
            // placeholder.
            Picasso.get().load(currentPaper.getIconUrl()).resize(160, 0).error(R.drawable.ic_result_placeholder).into(icon);
        }
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (getActivity() != null){
            // The search view is made visible each time the fragment starts, gated only on the
            // toolbar field.
            if (((TwelfthPaperActivity) getActivity()).toolbar != null){
                ((TwelfthPaperActivity) getActivity()).searchView.setVisibility(View.VISIBLE);
            }
        }
    }
}
