/*
 * Lists 10th-class date sheets from the dateSheet10thData database child in a one-column
 * RecyclerView and filters them by name prefix as the user types. Setup matches the other-results
 * screen: title from RESULT_TYPE, progress bar shown at start, a search view with open and close
 * listeners, a back tile routed through onBackPressed, a banner ad, and a Chartboost interstitial
 * cached in onCreate. Its BoardItemAdapter takes no native ad. Filtering rewrites the adapter's
 * items list in place from fullList.
 */
package com.dalratro.westbengalboardresult.view;

import tasks.ActivityRunnable;

import listeners.DataSuccessListener;

import app.boardresult.ui.BoardItemAdapter;
import app.boardresult.ui.ItemClickListener;

import app.boardresult.ui2.ChartboostStartCallback;
import app.boardresult.ui2.InterstitialAdCallback;
import app.boardresult.ui2.SearchCloseListener;

import helpers.SearchViewHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ads.Interstitial;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.DateSheet10th;

import database.Database;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class TenthDateSheetActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public ProgressBar progressBar;
    public SearchView searchView;
    public TextView resultTypeText;
    public BoardItemAdapter adapter;
    public FirebaseAnalytics analytics;
    /**
     * Cached in onCreate; no code in this class shows it.
     */
    public Interstitial interstitialAd = null;
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    public TenthDateSheetActivity() {
    }

    @Override
    public final void onBackPressed() {

        if (getSupportFragmentManager().findFragmentById(R.id.fcvReviewContainer) != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // requireNonNull only meets the nullability check; the fragment was just found
            // non-null.
            fragmentTransaction.remove(Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.fcvReviewContainer)));
            fragmentTransaction.commit();
            // Called on the main thread, this runs the ActivityRunnable at once, before the
            // asynchronous commit has removed the fragment.
            this.runOnUiThread(new ActivityRunnable(6, this));
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_v5);
        toolbar = this.findViewById(R.id.toolbar);
        toolbar.setTitle(this.getString(R.string.app_short_name));
        resultTypeText = this.findViewById(R.id.tvTitle);
        this.setSupportActionBar(toolbar);
        analytics = FirebaseAnalytics.getInstance(this);
        // Without extras the title keeps the layout's default text.
        if (this.getIntent().getExtras() != null) {
            Bundle extras = this.getIntent().getExtras();
            resultTypeText.setText(extras.getString("RESULT_TYPE"));
        }

        progressBar = this.findViewById(R.id.progress_bar);
        // The bar is made visible as loading starts; onDestroy holds the matching hide.
        if (progressBar != null) {
            if (!this.isFinishing() && !progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        searchView = this.findViewById(R.id.search_view_result);
        searchView.setOnQueryTextListener(this);
        SearchViewHelper.setupSearchView(this, searchView);
        searchView.setOnSearchClickListener(new ItemClickListener(6, this));
        searchView.setOnCloseListener(new SearchCloseListener(this, 1));
        RelativeLayout menu = findViewById(R.id.rlMenu);
        menu.setOnClickListener(this);
        String bannerAdUnitId = this.getString(R.string.banner_ad_unit_id);
        AdView adView = new AdView(this, bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = this.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        recyclerView = this.findViewById(R.id.rvResult);
        // Span count 1 gives a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BoardItemAdapter(this, recyclerView, analytics, DEFAULT_VALUE);
        recyclerView.setAdapter(adapter);
        // The data listener is attached only after the adapter is set on the RecyclerView.
        Database.getInstance().getReference().child("dateSheet10thData").addListener(new DataSuccessListener(24, this));
        // Chartboost is started with the resource app id and signature, then an interstitial for
        // the "location" placement is preloaded by cache().
        Chartboost.startWithAppId(getApplicationContext(), getString(R.string.chartboost_app_id), getString(R.string.chartboost_app_signature), new ChartboostStartCallback(1));
        interstitialAd = new Interstitial("location", new InterstitialAdCallback(1), null);
        interstitialAd.cache();
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {

        BoardItemAdapter adapter = this.adapter;
        // Typing before the adapter has a fullList changes nothing and is not replayed later.
        if (adapter != null && query != null && adapter.fullList != null) {
            String lowerQuery = query.toLowerCase(Locale.getDefault());
            // This is the adapter's own items list, so clearing and refilling it changes the
            // display after notifyDataSetChanged.
            ArrayList filteredList = adapter.items;
            filteredList.clear();
            // An empty query restores every date sheet.
            if (lowerQuery.length() == 0) {
                filteredList.addAll(adapter.fullList);
            } else {
                // Keep date sheets whose display name starts with the query
                for (DateSheet10th dateSheet : (ArrayList<DateSheet10th>) adapter.fullList) {
                    // Both sides are lowercased with the default locale, so query "ma" matches a
                    // name "March Schedule" but not "Exam March".
                    if (dateSheet.getDisplayName().toLowerCase(Locale.getDefault()).startsWith(lowerQuery)) {
                        filteredList.add(dateSheet);
                    }
                }
            }
            // The whole list is redrawn because individual changes are not tracked.
            adapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Routing through onBackPressed closes an open review fragment before the screen itself.
        if (view.getId() == R.id.rlMenu) {
            onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The bar is hidden only when the activity is destroyed without finishing, as when it is
        // recreated.
        if (!this.isFinishing() && progressBar != null && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
    }

}
