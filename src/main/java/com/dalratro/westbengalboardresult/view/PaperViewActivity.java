/*
 * Shows the papers of one subject as a column of buttons, one per paper. onCreate reads a subject
 * name and a Parcelable subject from the NAME and OBJECT extras. It collects (name, URL) pairs
 * from a TenthSubject or TwelfthSubject, keeping only papers flagged by getAddToList, then builds
 * a styled Button per pair with a NavClickListener holding that pair. The back tile and the back
 * key both finish the activity.
 */
package com.dalratro.westbengalboardresult.view;

import app.boardresult.ui2.NavClickListener;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.TenthPaper;
import com.dalratro.westbengalboardresult.model.TenthSubject;
import com.dalratro.westbengalboardresult.model.TwelfthPaper;
import com.dalratro.westbengalboardresult.model.TwelfthSubject;

import java.util.ArrayList;

public class PaperViewActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout buttonContainer;
    /**
     * Raw list of Pair<String, String> holding (paper name, paper URL), cast back when buttons are
     * built; filled only in onCreate.
     */
    public final ArrayList paperList = new ArrayList();
    /**
     * Null when the OBJECT extra is absent; a Parcelable of any type other than the two subject
     * classes adds no papers.
     */
    public Parcelable subjectObject;
    /**
     * Starts empty, but getString can set it to null when NAME is missing, which is why the title
     * is null-checked.
     */
    public String subjectName = "";

    public PaperViewActivity() {
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.rlMenu) {
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_paper_v5);
        if (this.getIntent().getExtras() != null) {
            Bundle extras = this.getIntent().getExtras();
            this.subjectName = extras.getString("NAME");
            this.subjectObject = extras.getParcelable("OBJECT");
        }
        // This screen uses its own banner ad unit id and container rather than the shared banner
        // ones.
        String bannerAdUnitId = this.getString(R.string.banner_paper_view_ad_unit_id);
        AdView adView = new AdView(this, bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = this.findViewById(R.id.banner_container_paper_view);
        adContainer.addView(adView);
        adView.loadAd();
        RelativeLayout menu = this.findViewById(R.id.rlMenu);
        buttonContainer = this.findViewById(R.id.llButtonContainer);
        menu.setOnClickListener(this);
        TextView title = this.findViewById(R.id.tvPaperTitle);
        if (this.subjectName != null) {
            title.setText(this.subjectName);
        }

        if (this.subjectObject != null) {
            // Null papers are skipped, and only papers whose add-to-list flag is true are kept.
            // Example: three papers, one null and one flagged false, yield one button.
            if (this.subjectObject instanceof TenthSubject tenthSubject) {
                for (TenthPaper tenthPaper : tenthSubject.getTenthPaper()) {
                    if (tenthPaper != null) {
                        if (tenthPaper.getAddToList()) {
                            this.paperList.add(new Pair<>(tenthPaper.getPaperName(), tenthPaper.getPaperURL()));
                        }
                    }
                }
            } else if (this.subjectObject instanceof TwelfthSubject twelfthSubject) {
                for (TwelfthPaper twelfthPaper : twelfthSubject.getTwelfthPaper()) {
                    if (twelfthPaper != null) {
                        if (twelfthPaper.getAddToList()) {
                            this.paperList.add(new Pair<>(twelfthPaper.getPaperName(), twelfthPaper.getPaperURL()));
                        }
                    }
                }
            }
        }

        // An empty list leaves the container with no buttons.
        if (this.paperList.size() > 0) {
            for (Object object : this.paperList) {
                Pair<String, String> papers = (Pair<String, String>) object;
                final Button buttonItem = new Button(this);
                buttonItem.setBackgroundResource(R.drawable.custom_button);
                buttonItem.setTextColor(Color.WHITE);
                // Scaled pixels make the text follow the user's font size. A null
                // transformation turns off the button's default all-caps styling.
                buttonItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                buttonItem.setTransformationMethod(null);

                // A null paper name falls back to the label "Model Paper".
                buttonItem.setText(papers.first != null ? papers.first : "Model Paper");
                // Width and height are given in dp and scaled by screen density, so on a
                // density-2.0 screen the button is 500 by 100 pixels. The top margin of 50 is raw
                // pixels and is not scaled.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Math.round(250.0F * this.getResources().getDisplayMetrics().density), Math.round(50.0F * this.getResources().getDisplayMetrics().density));
                params.setMargins(0, 50, 0, 0);
                params.gravity = Gravity.CENTER;
                buttonItem.setLayoutParams(params);
                buttonContainer.addView(buttonItem);
                // Each button gets its own listener carrying its own pair.
                buttonItem.setOnClickListener(new NavClickListener(this, 4, papers));
            }
        }

    }

    @Override
    public final void onBackPressed() {
        this.finish();
    }
}
