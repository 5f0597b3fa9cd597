/*
 * Lists other exam results in a one-column RecyclerView, with data arriving from the
 * resultOthersData database child through a DataSuccessListener. The search box filters that list
 * by name prefix as the user types. Filtering rewrites the adapter's items list in place from its
 * fullList, so fullList must stay the unfiltered copy. onCreate also sets the title from
 * RESULT_TYPE and adds a banner ad, a native ad passed to the adapter, and a cached Chartboost
 * interstitial. Back removes a review fragment if there is one, and otherwise finishes.
 */
package com.dalratro.westbengalboardresult.view;

import tasks.ActivityRunnable;

import app.boardresult.ui.ResultListAdapter;
import app.boardresult.ui.ItemClickListener;

import app.boardresult.ui2.ChartboostStartCallback;
import app.boardresult.ui2.InterstitialAdCallback;
import app.boardresult.ui2.MenuAdListener;
import app.boardresult.ui2.SearchCloseListener;

import listeners.DataSuccessListener;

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
import com.facebook.ads.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.ResultOther;

import database.Database;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class OtherResultActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public ProgressBar progressBar;
    public SearchView searchView;
    public TextView resultTypeText;
    public ResultListAdapter resultAdapter;
    public FirebaseAnalytics analytics;
    /**
     * Cached in onCreate; no code in this class shows it.
     */
    public Interstitial interstitialAd = null;
    /**
     * Created before the adapter so the adapter gets this same instance; loadAd runs only after
     * the adapter and the data listener are set up.
     */
    public NativeAd nativeAd;
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    public OtherResultActivity() {
    }

    @Override
    public final void onBackPressed() {

        if (getSupportFragmentManager().findFragmentById(R.id.fcvReviewContainer) != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // requireNonNull only meets the nullability check, since the same lookup was just
            // found non-null.
            fragmentTransaction.remove(Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.fcvReviewContainer)));
            fragmentTransaction.commit();
            // runOnUiThread called on the main thread runs the ActivityRunnable at once rather
            // than queueing it. It therefore runs before the asynchronous commit has actually
            // removed the fragment.
            this.runOnUiThread(new ActivityRunnable(5, this));
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_v5);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_short_name));
        resultTypeText = findViewById(R.id.tvTitle);
        setSupportActionBar(toolbar);
        analytics = FirebaseAnalytics.getInstance(this);
        // With no extras the title keeps the layout's default text.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            resultTypeText.setText(extras.getString("RESULT_TYPE"));
        }

        // The bar is made visible as loading starts; onDestroy holds the matching hide.
        progressBar = this.findViewById(R.id.progress_bar);
        if (progressBar != null) {
            if (!this.isFinishing() && !progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        searchView = this.findViewById(R.id.search_view_result);
        searchView.setOnQueryTextListener(this);
        SearchViewHelper.setupSearchView(this, searchView);
        searchView.setOnSearchClickListener(new ItemClickListener(5, this));
        searchView.setOnCloseListener(new SearchCloseListener(this, 0));
        ((RelativeLayout) findViewById(R.id.rlMenu)).setOnClickListener(this);
        String bannerAdUnitId = this.getString(R.string.banner_ad_unit_id);
        AdView adView = new AdView(this, bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = this.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        this.nativeAd = new NativeAd(this, this.getString(R.string.native_ad_unit_other));

        recyclerView = this.findViewById(R.id.rvResult);
        // A GridLayoutManager with span count 1 lays the items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        resultAdapter = new ResultListAdapter(this, recyclerView, analytics, nativeAd, DEFAULT_VALUE);
        recyclerView.setAdapter(resultAdapter);
        // The data listener is attached only after the adapter is set on the RecyclerView.
        Database.getInstance().getReference().child("resultOthersData").addListener(new DataSuccessListener(23, this));

        this.nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new MenuAdListener(this, 1)).build());

        // Chartboost is started with the app id and signature from resources. An interstitial for
        // the "location" placement is then created, and cache() preloads it.
        Chartboost.startWithAppId(getApplicationContext(), getString(R.string.chartboost_app_id), getString(R.string.chartboost_app_signature), new ChartboostStartCallback(0));
        interstitialAd = new Interstitial("location", new InterstitialAdCallback(0), null);
        interstitialAd.cache();


    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {

        ResultListAdapter adapter = this.resultAdapter;
        // Typing before the adapter has a fullList changes nothing and is not replayed later.
        if (adapter != null && query != null && adapter.fullList != null) {
            String lowerQuery = query.toLowerCase(Locale.getDefault());
            // This is the adapter's own items list, not a copy, so clearing and refilling it
            // changes what is displayed once notifyDataSetChanged runs.
            ArrayList filteredList = adapter.items;
            filteredList.clear();
            // An empty query, such as after clearing the box, restores every item.
            if (lowerQuery.length() == 0) {
                filteredList.addAll(adapter.fullList);
            } else {
                // Keep results whose display name starts with the query
                for (ResultOther resultOther : (ArrayList<ResultOther>) adapter.fullList) {
                    // Both sides are lowercased with the default locale. A name "Board Exam"
                    // matches "bo" or "BO", but not "exam".
                    if (resultOther.getDisplayName().toLowerCase(Locale.getDefault()).startsWith(lowerQuery)) {
                        filteredList.add(resultOther);
                    }
                }
            }
            // The whole list is redrawn because individual inserts and removals are not tracked.
            adapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The back tile goes through onBackPressed, so an open review fragment closes before the
        // screen does.
        if (view.getId() == R.id.rlMenu) onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The bar is hidden only when the activity is destroyed without finishing, as when it is
        // recreated.
        if (!this.isFinishing()) {
            if (progressBar != null && progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
