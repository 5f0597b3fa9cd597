/*
 * Shows a searchable, single-column list of tenth-class paper entries. onCreate builds the
 * toolbar, the search box, a Facebook banner and the RecyclerView, registers a listener on the
 * "paper10thData" database child with this activity, then starts Chartboost and caches an
 * interstitial. Typing in the search box rebuilds the adapter's visible items list in place from
 * its fullList, so filtering has no effect until fullList is set. Both the on-screen back button
 * and the system back key go through onBackPressed, which closes a fragment shown in
 * main_list_frame first and finishes the activity only when none is there.
 */
package com.dalratro.westbengalboardresult.view;

import tasks.ActivityRunnable;

import listeners.DataSuccessListener;

import app.boardresult.ui.ItemClickListener;
import app.boardresult.ui.BoardItemAdapter;

import app.boardresult.ui2.ChartboostStartCallback;
import app.boardresult.ui2.SearchCloseListener;
import app.boardresult.ui2.InterstitialAdCallback;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ads.Interstitial;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.Paper10th;

import database.Database;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class TenthPaperActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, View.OnClickListener {

    public static final int NO_VALUE = 0;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SearchView searchView;
    /**
     * Created in onCreate before the database listener is registered; onQueryTextChange reads its
     * fullList and rewrites its items list.
     */
    public BoardItemAdapter itemAdapter;

    public TextView resultTypeTextView;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Stays null until the end of onCreate, where it is created and cache() preloads it; it is
     * public, so it can be reached from outside the activity.
     */
    public Interstitial chartboostInterstitial = null;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);

        toolbar = findViewById(R.id.toolbar_common_list);
        toolbar.setTitle(getString(R.string.board_result));
        resultTypeTextView = findViewById(R.id.result_Type_common_list);
        setSupportActionBar(toolbar);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        // The text is set only when the intent carries extras; if extras exist but lack the
        // RESULT_TYPE key, getStringExtra returns null.
        if (bundle != null) resultTypeTextView.setText(getIntent().getStringExtra("RESULT_TYPE"));

        progressBar = findViewById(R.id.loading_progress);
        // The spinner is made visible as loading starts, unless the activity is already finishing.
        if (!isFinishing()) {
            if (progressBar != null && !progressBar.isShown()) progressBar.setVisibility(View.VISIBLE);
        }
        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
        SearchViewHelper.setupSearchView(this, searchView);
        searchView.setOnSearchClickListener(new ItemClickListener(7, this));
        searchView.setOnCloseListener(new SearchCloseListener(this, 2));
        RelativeLayout backRelativeLayout = findViewById(R.id.my_back_btn);
        backRelativeLayout.setOnClickListener(this);

        AdView facebookBannerAdView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_ad_container);
        adContainer.addView(facebookBannerAdView);
        facebookBannerAdView.loadAd();

        recyclerView = findViewById(R.id.generic_recycler_view);
        // A span count of 1 makes the grid behave as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        itemAdapter = new BoardItemAdapter(this,recyclerView, firebaseAnalytics,1);
        recyclerView.setAdapter(itemAdapter);
        // This runs after the adapter is attached to the RecyclerView, and the listener is given
        // this activity.
        Database.getInstance().getReference().child("paper10thData").addListener(new DataSuccessListener(25, this));

        // Chartboost is started with the app id and signature from string resources before the
        // interstitial for the "location" placement is created and cached.
        Chartboost.startWithAppId(getApplicationContext(), getString(R.string.chartboost_app_id), getString(R.string.chartboost_app_signature), new ChartboostStartCallback(2));
        chartboostInterstitial = new Interstitial("location", new InterstitialAdCallback(2), null);
        chartboostInterstitial.cache();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Because of the isFinishing check, the spinner is hidden here only when the activity is
        // destroyed without finishing, for example on a configuration change.
        if (!isFinishing()) {
            if (progressBar != null && progressBar.isShown()) progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView run its default submit action; the filtering itself
        // happens in onQueryTextChange.
        return false;
    }

    // Narrows the list to items whose display name starts with the query
    @Override
    public final boolean onQueryTextChange(String newText) {
        BoardItemAdapter adapter = itemAdapter;
        if (adapter != null) {
            if (newText != null && adapter.fullList != null) {
                // Both the query and each display name are lowercased with the default locale,
                // which makes the prefix test case-insensitive: query "Ma" becomes "ma" and keeps
                // "Maths" but not "Applied Maths".
                String lowerQuery = newText.toLowerCase(Locale.getDefault());
                ArrayList filteredList = adapter.items;
                // items is the adapter's own list and is cleared and refilled in place, so
                // fullList stays whole and an emptied query (length 0) copies all of it back.
                filteredList.clear();
                if (lowerQuery.length() == 0) {
                    filteredList.addAll(adapter.fullList);
                } else {
                    for (Paper10th paper10th : (ArrayList<Paper10th>) adapter.fullList) {
                        if (paper10th.getDisplayName().toLowerCase(Locale.getDefault()).startsWith(lowerQuery)) {
                            filteredList.add(paper10th);
                        }
                    }
                }
                // A single full refresh follows the rebuild, because any number of rows may have
                // been added or removed.
                adapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Routing the click to onBackPressed gives the back layout the same close-or-finish
        // behaviour as the system back key.
        if (v.getId() == R.id.my_back_btn) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        // A fragment in main_list_frame sits over the list, so back removes it instead of leaving
        // the screen.
        if (getSupportFragmentManager().findFragmentById(R.id.main_list_frame) != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_list_frame);
            Objects.requireNonNull(fragment);
            transaction.remove(fragment);
            transaction.commit();
            // onBackPressed runs on the UI thread, so runOnUiThread executes this runnable at
            // once, while commit() only schedules the removal for later.
            runOnUiThread(new ActivityRunnable(7, this));
            return;
        }
        // Back closes the activity only when main_list_frame holds no fragment.
        finish();
    }
}
