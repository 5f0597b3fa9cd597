/*
 * Exercises the home MenuActivity under Robolectric. startMenu() builds it through setup(), idles
 * the main looper and discards the first started intent, so each test reads through nextStarted()
 * only what its own clicks start. Tiles and the share tile are checked by the intents they queue.
 * The drawer is checked by clicking the toolbar's navigation button and then running frames()
 * until its slide finishes. Back handling is checked by a sequence of presses whose order matters.
 * The ad checks call MenuAdListener directly with a NativeBannerAd subclass that returns fixed
 * text, so no ad has to be fetched.
 */
package com.dalratro.westbengalboardresult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.boardresult.ui2.MenuAdListener;

import com.dalratro.westbengalboardresult.view.MenuActivity;
import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TenthPaperActivity;
import com.dalratro.westbengalboardresult.view.TenthResultActivity;
import com.dalratro.westbengalboardresult.view.TwealthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TwelfthPaperActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The home menu: tiles, share, drawer, back handling, footer and ads. */
public class MenuActivityTest extends AppTest {

    /**
     * Created fresh for every test by startMenu(); tests read and set its fields directly, such as
     * toolbar, backPressedOnce, footerText and nativeAdLayout.
     */
    private MenuActivity activity;

    @Before
    public void startMenu() {
        // setup() runs create, start, post-create, resume and visible, so the views are attached
        // before any test touches them.
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The start asks for the notification permission; the tests look at what is started after it.
        nextStarted();
    }

    /**
     * Pops the oldest intent the activity started, or null when none is left. Each call consumes
     * one intent, which is how the tests assert that nothing else was launched.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.drawer_layout);
    }

    @Test
    public void eachTileOpensItsScreenWithItsLabel() {
        // Each row holds the tile's view id, the expected screen, the expected RESULT_TYPE extra,
        // and the expected CLASS extra, which is null where the tile sets none.
        Object[][] tiles = {
                {R.id.llResult10, TenthResultActivity.class, "10th Exam Result", "10"},
                {R.id.llResult12, TwelthResultActivity.class, "12th Exam Result", "12"},
                {R.id.llOtherResult, OtherResultActivity.class, "Other Exams Result", null},
                {R.id.llPaperSet10, TenthPaperActivity.class, "10th Paper Set", null},
                {R.id.llPaperSet12, TwelfthPaperActivity.class, "12th Paper Set", null},
                {R.id.llDateSheet10, TenthDateSheetActivity.class, "10th Date Sheet", null},
                {R.id.llDateSheet12, TwealthDateSheetActivity.class, "12th Date Sheet", null},
        };
        for (Object[] tile : tiles) {
            activity.findViewById((Integer) tile[0]).performClick();
            Intent intent = nextStarted();
            assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
            // getStringExtra returns null for a missing extra, so the null rows assert that the
            // CLASS extra is absent.
            assertEquals(tile[2], intent.getStringExtra("RESULT_TYPE"));
            assertEquals(tile[3], intent.getStringExtra("CLASS"));
        }
        // The seven clicks started exactly seven screens.
        assertNull(nextStarted());
    }

    @Test
    public void notificationPermissionIsAskedOnAndroid13AndLater() {
        // The request made while the menu started is read from the shadow activity, not from the
        // started-intent queue that startMenu() drained.
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(53, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void withoutNetworkATileOnlyToasts() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity's connectivity check report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.llResult10).performClick();
        activity.findViewById(R.id.llShare).performClick();
        // Both the result tile and the share tile show this toast, and neither starts anything.
        assertEquals("INTERNET is Not Available!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void shareTileOpensChooserWithStoreLink() {
        activity.findViewById(R.id.llShare).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with a store link built from the app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                " https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        assertNull(nextStarted());
    }

    /**
     * The toolbar's navigation button is found by content description, which reads the open string
     * or the close string depending on the drawer's state. Both strings are searched, the first
     * match is clicked, and frames() then lets the slide finish.
     */
    private void clickDrawerButton() {
        ArrayList<View> found = new ArrayList<>();
        activity.toolbar.findViewsWithText(found, activity.getString(R.string.navigation_drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        activity.toolbar.findViewsWithText(found, activity.getString(R.string.navigation_drawer_close),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        frames();
    }

    /** Runs a second of display frames: the drawer's slide advances as the screen is drawn. */
    private void frames() {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so the decor view must already have
        // a laid-out size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty steps of 50 ms each make up the second of frames.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    @Test
    public void drawerOpensClosesAndHandlesItsItem() {
        // The same button toggles: the first click opens the drawer and the second closes it.
        clickDrawerButton();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        clickDrawerButton();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));

        NavigationView nav = activity.findViewById(R.id.nav_view);
        MenuItem item = nav.getMenu().findItem(R.id.nav_coming_soon);
        // The coming-soon item starts disabled and carries an action view holding the disclaimer
        // title and text.
        assertFalse(item.isEnabled());
        TextView disclaimer = item.getActionView().findViewById(R.id.tvDisclaimer);
        assertEquals("Disclaimer:", disclaimer.getText().toString());
        assertEquals("The app doesn’t represent a government entity.",
                ((TextView) item.getActionView().findViewById(R.id.tvDescription)).getText().toString());

        // Disabled, the item cannot be chosen; once enabled, choosing it reaches the activity, which closes the drawer.
        clickDrawerButton();
        // performIdentifierAction returns false for the disabled item, and the drawer stays open.
        assertFalse(nav.getMenu().performIdentifierAction(R.id.nav_coming_soon, 0));
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        item.setEnabled(true);
        // Once the item is enabled it is handled, and frames() then lets the closing slide
        // complete.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_coming_soon, 0));
        frames();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesDrawerThenReviewThenExitsOnSecondPress() {
        clickDrawerButton();
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitNow() adds a plain Fragment to the review container synchronously, so the back
        // handling below sees it at once.
        fm.beginTransaction().add(R.id.fcvReviewContainer, new Fragment()).commitNow();

        // First press: the open drawer takes precedence and closes, while the review fragment
        // stays.
        activity.onBackPressed();
        frames();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertTrue(fm.findFragmentById(R.id.fcvReviewContainer) != null);

        // Second press: the review fragment is removed, no toast appears and the exit flag stays
        // unset.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(fm.findFragmentById(R.id.fcvReviewContainer));
        assertFalse(activity.backPressedOnce);
        assertNull(ShadowToast.getLatestToast());

        // Third press arms the exit: the toast appears and backPressedOnce is set.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.backPressedOnce);
        // After 2 s a single press no longer leaves.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(activity.backPressedOnce);
        // With the flag cleared, this press only arms the exit again, so nothing is started.
        activity.onBackPressed();
        assertNull(nextStarted());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second later the flag is still set, so this second press within the window leaves.
        activity.onBackPressed();
        Intent home = nextStarted();
        // Leaving starts the home screen through ACTION_MAIN with CATEGORY_HOME. The activity
        // itself is not finished.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    /** Stands in for an ad the network has served. */
    private static final class ServedAd extends NativeBannerAd {
        /**
         * Built with the context and a fixed placement id; the getters below return the fixed text
         * the test matches in the inflated view.
         */
        ServedAd(Context context) {
            super(context, "test");
        }

        @Override public String getAdvertiserName() { return "Advertiser"; }
        @Override public String getAdSocialContext() { return "Social"; }
        @Override public String getSponsoredTranslation() { return "Sponsored"; }
        @Override public String getAdCallToAction() { return "Install"; }
        @Override public boolean hasCallToAction() { return true; }
    }

    @Test
    public void footerBannerAndLoadedNativeAdAreShown() {
        assertEquals(activity.getString(R.string.footer_text) + "2025", activity.footerText.getText().toString());
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        // The banner container's first child is the banner AdView added at start.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        MenuAdListener listener = new MenuAdListener(activity, 0);
        // A load for another ad hides the area.
        listener.onAdLoaded(new ServedAd(activity));
        assertEquals(View.GONE, activity.nativeAdLayout.getVisibility());
        // No view is inflated for the unrelated ad.
        assertEquals(0, activity.nativeAdLayout.getChildCount());

        // Once the loaded ad is the one the activity holds in nativeBannerAd, the listener shows
        // the area and inflates exactly one ad view filled from the ad's getters.
        activity.nativeBannerAd = new ServedAd(activity);
        listener.onAdLoaded(activity.nativeBannerAd);
        assertEquals(View.VISIBLE, activity.nativeAdLayout.getVisibility());
        View ad = activity.nativeAdLayout.getChildAt(0);
        assertEquals(1, activity.nativeAdLayout.getChildCount());
        assertEquals("Advertiser", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Social", ((TextView) ad.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals("Sponsored", ((TextView) ad.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        Button button = ad.findViewById(R.id.native_ad_call_to_action);
        assertEquals("Install", button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        // The ad choices container receives an AdOptionsView as its first child.
        assertTrue(((RelativeLayout) ad.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
    }
}
