/*
 * Runs the same three checks against each of seven list screens under Robolectric, one case per
 * row of screens(): the screen class, the database node and list key its data sits under, and the
 * list positions where ad rows appear. Each test writes sample JSON with json() and hands it to
 * the database through create(). show() then brings the activity to visible and drains the main
 * looper so the loaded data is delivered. rows() reads back what the RecyclerView actually lays
 * out, and find() lets the same helpers work on screens whose layouts use different view ids.
 */
package com.dalratro.westbengalboardresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TenthPaperActivity;
import com.dalratro.westbengalboardresult.view.TenthResultActivity;
import com.dalratro.westbengalboardresult.view.TwealthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TwelfthPaperActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Each list screen fills from its database node, searches its rows and outlives an unreadable source. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ListScreensTest extends AppTest {

    /** Sample entries: "*" marks isShowNewIcon, "-" addToList false, "?" no addToList at all. */
    static final String[] ENTRIES = {"Alpha*", "alpine", "Hidden-", "Gala*", "Math 1", "Math 2*", "Math 3", "Math 4",
            "Math 5", "Math 6", "Echo", "Unset?", "Kilo*"};
    /** The rows the listed entries give without ads: name, "*" when the badge shows and animates. */
    static final List<String> LISTED = Arrays.asList("Alpha*", "alpine", "Gala*", "Math 1", "Math 2*", "Math 3",
            "Math 4", "Math 5", "Math 6", "Echo", "Kilo*");

    /**
     * The case name is the node string, so a failing run names the screen's data node.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> screens() {
        // Each row follows the constructor order: screen class, node, key, ad positions. The first
        // test inserts the ad positions in ascending order, so each position counts the ad rows
        // already inserted before it.
        return Arrays.asList(new Object[][]{
                {TenthResultActivity.class, "result10thData", "result10th", new int[]{3}},
                {TwelthResultActivity.class, "result12thData", "result12th", new int[]{5}},
                {OtherResultActivity.class, "resultOthersData", "resultOthers", new int[]{5, 10}},
                {TenthPaperActivity.class, "paper10thData", "paper10th", new int[0]},
                {TwelfthPaperActivity.class, "paper12thData", "paper12th", new int[0]},
                {TenthDateSheetActivity.class, "dateSheet10thData", "dateSheet10th", new int[0]},
                {TwealthDateSheetActivity.class, "dateSheet12thData", "dateSheet12th", new int[0]}});
    }

    private final Class<? extends Activity> screen;
    private final String node;
    private final String key;
    /**
     * Indexes into the expected row list where "ad" is inserted, one after another; empty for
     * screens that show no ads.
     */
    private final int[] adRows;

    public ListScreensTest(Class<? extends Activity> screen, String node, String key, int[] adRows) {
        this.screen = screen;
        this.node = node;
        this.key = key;
        this.adRows = adRows;
    }

    @Test
    public void listedEntriesShowWithAdRowsAndBadgesOnceDataArrives() throws Exception {
        // Only create() has run at this point, so the loading indicator must still be showing
        // because no data has been delivered.
        ActivityController<? extends Activity> controller = create(this, screen, json(node, key, ENTRIES));
        View progress = find(controller.get().getWindow().getDecorView(), R.id.loading_progress, R.id.progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        Activity activity = show(controller);
        List<String> expected = new ArrayList<>(LISTED);
        // Inserting in order shifts later rows. For {5, 10}, the first ad lands after five listed
        // rows. The second lands at index 10 of the already grown list, which puts it after nine
        // listed rows and gives thirteen rows in all.
        for (int adRow : adRows) {
            expected.add(adRow, "ad");
        }
        // "Hidden" (addToList false) and "Unset" (no addToList key) are absent from the expected
        // rows, so an entry is listed only when addToList is true.
        assertEquals(expected, rows(activity));
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void searchNarrowsToNamesStartingWithTheTextIgnoringCase() throws Exception {
        ActivityController<? extends Activity> controller = create(this, screen, json(node, key, ENTRIES));
        // A query typed before the data arrives finds nothing, and the list stays empty instead of
        // failing.
        type(controller.get(), "al");
        assertEquals(List.of(), rows(controller.get()));
        Activity activity = show(controller);
        List<String> all = rows(activity);
        // The unfiltered list holds every listed entry plus the ad rows.
        assertEquals(LISTED.size() + adRows.length, all.size());
        type(activity, "AL");
        // Matching is by prefix and ignores case. "Gala" contains "al" but is left out, and ad
        // rows drop out while a query is active.
        assertEquals(List.of("Alpha*", "alpine"), rows(activity));
        // Clearing the query brings back exactly the first full list, ads included.
        type(activity, "");
        assertEquals(all, rows(activity));
    }

    @Test
    public void unreadableSourceReachesTheListenerAndTheScreenStaysUsable() throws Exception {
        // Pointing the source at a file that does not exist in the test folder makes the load
        // fail.
        System.setProperty("database.source", new File(folder.getRoot(), "missing.json").getPath());
        Activity activity = show(Robolectric.buildActivity(screen).create());
        // The failed load still hides the progress indicator.
        assertEquals(View.GONE, find(activity.getWindow().getDecorView(), R.id.loading_progress, R.id.progress_bar)
                .getVisibility());
        type(activity, "a");
        assertEquals(List.of(), rows(activity));
        // Searching the empty list after the failure gives no rows and leaves the activity
        // running.
        assertFalse(activity.isFinishing());
    }

    /**
     * Builds {node: {key: [...]}} with one object per entry and strips one trailing marker from
     * each name. "Math 2*" becomes {"displayName":"Math 2","isShowNewIcon":true,"addToList":true}.
     * "Unset?" becomes {"displayName":"Unset","isShowNewIcon":false}, with no addToList key.
     */
    static String json(String node, String key, String... entries) {
        StringBuilder list = new StringBuilder();
        for (String entry : entries) {
            // The comma is skipped only while the builder is still empty, which means before the
            // first object.
            list.append(list.length() == 0 ? "" : ",").append("{\"displayName\":\"")
                    .append(entry.replaceAll("[*?-]$", "")).append("\",\"isShowNewIcon\":").append(entry.endsWith("*"))
                    .append(entry.endsWith("?") ? "" : ",\"addToList\":" + !entry.endsWith("-")).append('}');
        }
        return "{\"" + node + "\":{\"" + key + "\":[" + list + "]}}";
    }

    /** Points the database stand-in at a new file holding json and creates the screen, its data still on the way. */
    static <T extends Activity> ActivityController<T> create(AppTest test, Class<T> screen, String json)
            throws Exception {
        test.useDatabase(json);
        return Robolectric.buildActivity(screen).create();
    }

    /**
     * Runs the rest of the lifecycle up to visible, then idles the main looper. This lets work
     * posted during start-up, such as delivering the loaded data, run before the caller inspects
     * the screen.
     */
    static <T extends Activity> T show(ActivityController<T> controller) {
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }


    /**
     * Sets the query without submitting it, so the filtering checked by the tests follows from the
     * text change alone.
     */
    static void type(Activity activity, String text) {
        ((SearchView) find(activity.getWindow().getDecorView(), R.id.search_view, R.id.search_view_result))
                .setQuery(text, false);
    }

    /** Lays all rows out and tells each: "ad", or the name and "*" for a shown, animated badge ("!" if still). */
    static List<String> rows(Activity activity) {
        RecyclerView list = (RecyclerView) find(activity.getWindow().getDecorView(), R.id.generic_recycler_view,
                R.id.rvResult);
        // An exact size of 1080 by 100000 pixels gives the RecyclerView room to lay out every row
        // at once, so the children match the adapter items. The assertion at the end checks this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = (TextView) find(row, R.id.board_item_title, R.id.name);
            View badge = find(row, R.id.is_new, R.id.new_icon);
            boolean ad = row.findViewById(R.id.native_ad_title) != null;
            // A row containing native_ad_title is an ad. A badge counts as shown whenever it is
            // not GONE, so an INVISIBLE badge still adds a marker.
            rows.add(ad ? "ad" : title.getText() + (badge.getVisibility() == View.GONE ? ""
                    : badge.getAnimation() != null ? "*" : "!"));
        }
        assertEquals(list.getAdapter().getItemCount(), rows.size());
        return rows;
    }

    /**
     * Returns the view with the first id if present, otherwise the lookup for the second id, which
     * may be null. The two ids cover layouts that name the same part differently.
     */
    static View find(View root, int id, int otherId) {
        View view = root.findViewById(id);
        return view != null ? view : root.findViewById(otherId);
    }
}
