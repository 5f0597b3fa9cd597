/*
 * Shows a searchable, single-column list of tenth-class results, fed by a listener on the
 * "result10thData" database child, together with a Facebook banner and a Facebook native ad. The
 * NativeAd is created before the ResultAdapter because the adapter takes it as an argument. The ad
 * is loaded only after the adapter and the database listener are in place, and onDestroy releases
 * it. Search text rebuilds the adapter's results list from its fullList. The back button or the
 * back key closes a fragment in main_list_frame before it will finish the activity.
 */
package com.dalratro.westbengalboardresult.view;

import helpers.SearchViewHelper;

import listeners.DataSuccessListener;

import app.boardresult.ui.ItemClickListener;
import app.boardresult.ui.ResultAdapter;

import app.boardresult.ui2.MenuAdListener;
import app.boardresult.ui2.SearchCloseListener;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.Result10th;

import database.Database;

import java.util.ArrayList;
import java.util.Locale;

public class TenthResultActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Owned by this activity: it is created and loaded in onCreate, handed to the adapter, and
     * destroyed in onDestroy.
     */
    public NativeAd nativeAd;
    public SearchView searchView;
    public ResultAdapter adapter;
    public TextView resultTypeTextView;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Kept as a field because onBackPressed resets its title.
     */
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
        Bundle extras = getIntent().getExtras();
        // The text is set only when the intent has extras; if extras exist without a RESULT_TYPE
        // key, getStringExtra returns null.
        if (extras != null) resultTypeTextView.setText(getIntent().getStringExtra("RESULT_TYPE"));

        progressBar = findViewById(R.id.loading_progress);
        // The spinner becomes visible as loading starts, unless the activity is already finishing.
        if (!isFinishing()) {
            if (progressBar != null && !progressBar.isShown()) progressBar.setVisibility(View.VISIBLE);
        }
        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
        SearchViewHelper.setupSearchView(this, searchView);
        searchView.setOnSearchClickListener(new ItemClickListener(8, this));
        searchView.setOnCloseListener(new SearchCloseListener(this, 3));
        RelativeLayout relativeLayout = findViewById(R.id.my_back_btn);
        relativeLayout.setOnClickListener(this);

        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout linearLayout = findViewById(R.id.banner_ad_container);
        linearLayout.addView(adView);
        adView.loadAd();

        // Uses the fb_native placement string; the twelfth-class result screen uses
        // fb_native_large instead.
        nativeAd = new NativeAd(this, getString(R.string.fb_native));
        recyclerView = findViewById(R.id.generic_recycler_view);
        // A span count of 1 gives a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ResultAdapter(this, recyclerView, firebaseAnalytics, nativeAd);
        recyclerView.setAdapter(adapter);

        // The listener is registered after the adapter is attached and is given this activity.
        Database.getInstance().getReference().child("result10thData").addListener(new DataSuccessListener(26, this));
        // The ad load starts last, with a listener built from this activity, so the adapter
        // already exists when any ad callback arrives.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new MenuAdListener(this, 2)).build());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // With the isFinishing check, the spinner is hidden only when the activity is destroyed
        // without finishing, such as on a configuration change.
        if (!isFinishing()) {
            if (progressBar != null && progressBar.isShown()) progressBar.setVisibility(View.GONE);
        }
        // destroy() frees the native ad's resources when the screen goes away; the null check
        // skips the call if the field was never assigned.
        if (nativeAd != null) nativeAd.destroy();
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling; filtering
        // happens as the text changes.
        return false;
    }

    // Narrows the list to items whose display name starts with the query
    @Override
    public final boolean onQueryTextChange(String newText) {
        ResultAdapter resultAdapter = adapter;
        if (resultAdapter != null) {
            if (newText != null && resultAdapter.fullList != null) {
                // Lowercasing with the default locale on both sides makes the prefix test
                // case-insensitive: query "Ma" becomes "ma" and keeps "Maths" but not "Applied
                // Maths".
                String lowerQuery = newText.toLowerCase(Locale.getDefault());
                ArrayList filteredList = resultAdapter.results;
                // results is the adapter's own list, emptied and refilled in place; fullList is
                // never changed, so an empty query (length 0) restores every entry.
                filteredList.clear();
                if (lowerQuery.length() == 0) {
                    filteredList.addAll(resultAdapter.fullList);
                } else {
                    for (Result10th result10th : (ArrayList<Result10th>) resultAdapter.fullList) {
                        if (result10th.getDisplayName().toLowerCase(Locale.getDefault()).startsWith(lowerQuery)) {
                            filteredList.add(result10th);
                        }
                    }
                }
                // One full refresh covers any number of rows added or removed.
                resultAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The back layout reuses the same close-or-finish logic as the system back key.
        if (v.getId() == R.id.my_back_btn) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        // A fragment in main_list_frame is shown over the list, and back closes it instead of
        // leaving the screen.
        if (getSupportFragmentManager().findFragmentById(R.id.main_list_frame) != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The fragment is looked up again for the removal; the check above has already
            // confirmed that it exists.
            transaction.remove(getSupportFragmentManager().findFragmentById(R.id.main_list_frame));
            transaction.commit();
            // Put back the title the detail fragment replaced; its onStart already showed the search
            // view again.
            toolbar.setTitle(getString(R.string.board_result));
            return;
        }
        // With no fragment in main_list_frame, back ends the activity.
        finish();
    }
}
