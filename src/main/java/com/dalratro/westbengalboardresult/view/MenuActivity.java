/*
 * Home screen: onCreate builds the toolbar, navigation drawer, eight tappable tiles, footer text
 * and two ad views, and on API 33 and up it asks for the notification permission. A tile tap goes
 * through onClick, which first checks for an active network and maps the tile id to a label.
 * getIntent then picks the target activity, the label travels in the RESULT_TYPE extra, and
 * logItemSelected sends it to Firebase Analytics. Back presses run a three-step order: close an
 * open drawer, else remove a review fragment, else require a second press before going to the home
 * screen. onResume attaches a listener to the database's appVersion child on every resume.
 */
package com.dalratro.westbengalboardresult.view;

import database.Database;

import tasks.ActivityRunnable;

import app.boardresult.ui2.DialogShowListener;
import app.boardresult.ui2.MenuAdListener;
import app.boardresult.ui2.RateAppListener;

import listeners.DataSuccessListener;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalratro.westbengalboardresult.R;

public class MenuActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Set to true by the first back press at the bottom of onBackPressed; a later press while it
     * is still true leaves the app. This class never sets it back to false itself.
     */
    public boolean backPressedOnce = false;
    /**
     * Created in onCreate, so logItemSelected must not run before onCreate.
     */
    public FirebaseAnalytics analytics;
    /**
     * Singleton handle fetched in onCreate and read in onResume, which always comes after
     * onCreate.
     */
    public Database database;
    public TextView copyrightText;
    public TextView footerText;
    /**
     * Looked up in onCreate but not filled in by this class; it is public so other code can reach
     * it.
     */
    public NativeAdLayout nativeAdLayout;
    /**
     * Loaded in onCreate with a MenuAdListener that is given this activity.
     */
    public NativeBannerAd nativeBannerAd;
    public Toolbar toolbar;

    public MenuActivity() {
    }

    /**
     * Sends a plain-text ACTION_SEND intent through the system chooser, so the user picks the
     * receiving app. The message ends with a store link built from this app's package name.
     * onClick calls it for the share tile.
     */
    public final void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Awesome! App, using this app you can check result of Exams, get previous years paper and datesheet of exam. https://play.google.com/store/apps/details?id=" + this.getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share Exams Result app via"));
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Step one: an open drawer is closed, and nothing else happens on this press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else if (getSupportFragmentManager().findFragmentById(R.id.fcvReviewContainer) != null) {
            // Step two: a fragment in the review container is removed instead of leaving the
            // screen.
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(getSupportFragmentManager().findFragmentById(R.id.fcvReviewContainer));
            fragmentTransaction.commit();
        } else {
            // Step three, second press: a HOME intent puts the app in the background rather than
            // finishing this activity.
            if (this.backPressedOnce) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return;
            }
            this.backPressedOnce = true;
            // First press: the flag is set, a press-again hint is shown, and an ActivityRunnable
            // is posted on a Handler for this thread to run 2000 ms later.
            Toast.makeText(this, this.getResources().getString(R.string.press_back_again), Toast.LENGTH_SHORT).show();
            (new Handler()).postDelayed(new ActivityRunnable(4, this), 2000);
        }

    }

    @Override
    public void onClick(View view) {
        // getActiveNetworkInfo returns null when no network is active. In that case the code shows
        // a toast and stops, so no tile works offline, not even share.
        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();

        if (activeNetwork == null) {
            Toast.makeText(this, "INTERNET is Not Available!", Toast.LENGTH_SHORT).show();
            Log.d("b", "no internet connection");
        } else {
            // A non-null network that is not yet connected is only logged; the tap still goes on.
            Log.d("b", (activeNetwork.isConnected()) ? " internet connection available..." : " internet connection");
            // Maps each tile id to the label used as the next screen's title and as the analytics
            // item. The share branch does its work inline and yields null, as does any unknown id,
            // so the intent code below is skipped. Example: tapping llResult12 yields "12th Exam
            // Result".
            String resultType = switch (view.getId()) {
                case R.id.llDateSheet10 -> "10th Date Sheet";
                case R.id.llDateSheet12 -> "12th Date Sheet";
                case R.id.llResult10 -> "10th Exam Result";
                case R.id.llPaperSet10 -> "10th Paper Set";
                case R.id.llResult12 -> "12th Exam Result";
                case R.id.llPaperSet12 -> "12th Paper Set";
                case R.id.llOtherResult -> "Other Exams Result";
                case R.id.llShare -> {
                    shareApp();
                    yield null;
                }
                default -> null;
            };

            // Only a non-null label opens a screen. The label goes in RESULT_TYPE, which the list
            // screens read into their title text, and the same label is then logged.
            if (resultType != null) {
                Intent intent = getIntent(view);
                intent.putExtra("RESULT_TYPE", resultType);
                startActivity(intent);
                logItemSelected(resultType);
            }
        }
    }

    /**
     * Overloads Activity.getIntent() with a View parameter and does not return the intent that
     * started this activity. Only the two result tiles add a CLASS extra ("10" or "12"). Any
     * unmatched id falls through to OtherResultActivity, so callers should pass only ids that
     * onClick has already mapped.
     */
    @NonNull
    private Intent getIntent(View view) {
        Intent intent ;

        if (view.getId() == R.id.llResult10) {
            intent = new Intent(this, TenthResultActivity.class);
            intent.putExtra("CLASS", "10");
        } else if (view.getId() == R.id.llDateSheet10) {
            intent = new Intent(this, TenthDateSheetActivity.class);
        } else if (view.getId() == R.id.llPaperSet10) {
            intent = new Intent(this, TenthPaperActivity.class);
        } else if (view.getId() == R.id.llResult12) {
            intent = new Intent(this, TwelthResultActivity.class);
            intent.putExtra("CLASS", "12");
        } else if (view.getId() == R.id.llPaperSet12) {
            intent = new Intent(this, TwelfthPaperActivity.class);
        } else if (view.getId() == R.id.llDateSheet12) {
            intent = new Intent(this, TwealthDateSheetActivity.class);
        } else {
            intent = new Intent(this, OtherResultActivity.class);
        }
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, since they all search this
        // layout.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_menu_v5);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.toolbar.setTitle(this.getString(R.string.app_short_name));
        this.setSupportActionBar(this.toolbar);
        this.analytics = FirebaseAnalytics.getInstance(this);
        DrawerLayout drawerLayout = this.findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer; syncState sets the icon
        // to match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        this.database = Database.getInstance();

        NavigationView navigationView = this.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The coming-soon entry is disabled and given an inflated disclaimer view as its action
        // view, so it shows text but can't be chosen.
        MenuItem item = navigationView.getMenu().findItem(R.id.nav_coming_soon);
        item.setEnabled(false);
        View item_disclaimer = LayoutInflater.from(this).inflate(R.layout.item_menu_disclaimer, null);
        TextView tvDisclaimer = item_disclaimer.findViewById(R.id.tvDisclaimer);
        TextView tvDescription = item_disclaimer.findViewById(R.id.tvDescription);
        tvDisclaimer.setText("Disclaimer:");
        tvDescription.setText("The app doesn’t represent a government entity.");
        item.setActionView(item_disclaimer);

        // All eight tiles share this activity as their click listener; onClick tells them apart by
        // view id.
        findViewById(R.id.llResult10).setOnClickListener(this);
        findViewById(R.id.llResult12).setOnClickListener(this);
        findViewById(R.id.llOtherResult).setOnClickListener(this);
        findViewById(R.id.llPaperSet10).setOnClickListener(this);
        findViewById(R.id.llPaperSet12).setOnClickListener(this);
        findViewById(R.id.llDateSheet10).setOnClickListener(this);
        findViewById(R.id.llDateSheet12).setOnClickListener(this);
        findViewById(R.id.llShare).setOnClickListener(this);
        this.copyrightText = this.findViewById(R.id.tvVersion);
        // The format puts the number right after the resource text with no separator, so any
        // spacing must be in the resource.
        this.copyrightText.setText(String.format("%s%d", this.getString(R.string.about_copyright), 2025));
        this.footerText = this.findViewById(R.id.footerText);
        this.footerText.setText(String.format("%s%d", this.getString(R.string.footer_text), 2025));
        String bannerAdUnitId = this.getString(R.string.banner_ad_unit_id);
        // A 50-high banner is built in code and added to banner_container before loadAd is called.
        AdView adView = new AdView(this, bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = this.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        this.nativeAdLayout = this.findViewById(R.id.native_ad_container);
        this.nativeBannerAd = new NativeBannerAd(this, this.getString(R.string.native_ad_unit_id));
        this.nativeBannerAd.loadAd((this.nativeBannerAd.buildLoadAdConfig()).withAdListener(new MenuAdListener(this, 0)).build());
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request. 53 is the request code matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 53);
        }
    }

    /**
     * Logs a SELECT_CONTENT event whose ITEM_NAME is the tile label, for example "10th Paper Set".
     */
    public final void logItemSelected(String itemName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        this.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Builds a rate-the-app dialog with a single OK button handled by RateAppListener, and
     * attaches a DialogShowListener before showing it. setCancelable(false) blocks back and
     * outside taps, so that button is the only way to close it. Nothing is shown once the activity
     * is finishing.
     */
    public final void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title = this.getString(R.string.alert_rate_app_title);
        builder.setTitle(title);
        builder.setMessage(this.getString(R.string.alert_rate_app_msg));
        builder.setCancelable(false);
        String positiveText = this.getString(R.string.okay);
        RateAppListener rateAppListener = new RateAppListener(this);
        builder.setPositiveButton(positiveText, rateAppListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogShowListener(this, alertDialog));
        if (!this.isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Every drawer entry just closes the drawer.
     */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the selection was handled, so the item is shown as
        // selected.
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays
        if (requestCode == 53 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new DataSuccessListener is added to the appVersion child on each resume. It relies on
        // database having been set in onCreate.
        this.database.getReference().child("appVersion").addListener(new DataSuccessListener(22, this));
    }
}
