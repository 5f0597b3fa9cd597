/*
 * Opens each list screen with numbered entries and reads its rows back, to check where each
 * adapter puts ad rows and which entry every other row shows. It then types searches to check that
 * the ad rule is applied to the narrowed rows. assertRows names each entry by its index, so an
 * expected string reads as a row map: entry indexes, with "ad" marking an ad row. open and
 * assertRows rely on ListScreensTest helpers to build the JSON, start and show the activity, and
 * read the row texts.
 */
package com.dalratro.westbengalboardresult;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthPaperActivity;
import com.dalratro.westbengalboardresult.view.TenthResultActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Where each adapter puts its ad rows and which entry each other row shows (ResultAdapter: one at 3 from three
 * entries; ResultListAdapter mode 1: one at 5 from five; mode 0: every fifth row, never last; BoardItemAdapter:
 * none), also while a search narrows the shown entries.
 */
public class AdapterRulesTest extends AppTest {

    /**
     * Builds the screen from a JSON payload holding the given entry names under node and key, then
     * returns the activity once it is shown; every call starts a new activity.
     */
    private Activity open(Class<? extends Activity> screen, String node, String key, String... entries)
            throws Exception {
        return ListScreensTest.show(ListScreensTest.create(this, screen, ListScreensTest.json(node, key, entries)));
    }

    /** Opens the screen with entries named 0 to count - 1 and checks its rows. */
    private void assertRows(Class<? extends Activity> screen, String node, String key, int count, String rows)
            throws Exception {
        // Entries are named by their index, so the row text "3" is the fourth entry; for example,
        // count 5 with "0 1 2 ad 3 4" means the ad sits between entries 2 and 3.
        String[] entries = new String[count];
        for (int i = 0; i < count; i++) {
            entries[i] = String.valueOf(i);
        }
        // The limit -1 keeps trailing empty fields rather than dropping them. The message names
        // the screen and the count, so a failure among the many calls can be traced.
        assertEquals(screen.getSimpleName() + " with " + count, Arrays.asList(rows.split(" ", -1)),
                ListScreensTest.rows(open(screen, node, key, entries)));
    }

    @Test
    public void adRowsAndTheEntryEachRowShowsFollowEachAdaptersRule() throws Exception {
        Class<TenthResultActivity> tenth = TenthResultActivity.class;
        // The tenth-result adapter puts one ad at row 3 only once there are three entries: 2
        // entries give no ad, 3 put it after entry 2, and 5 still give a single ad.
        assertRows(tenth, "result10thData", "result10th", 2, "0 1");
        assertRows(tenth, "result10thData", "result10th", 3, "0 1 2 ad");
        assertRows(tenth, "result10thData", "result10th", 5, "0 1 2 ad 3 4");
        Class<TwelthResultActivity> twelfth = TwelthResultActivity.class;
        // The twelfth screen's single ad sits at row 5 and needs five entries; with 7 entries, the
        // last two follow the ad.
        assertRows(twelfth, "result12thData", "result12th", 4, "0 1 2 3");
        assertRows(twelfth, "result12thData", "result12th", 5, "0 1 2 3 4 ad");
        assertRows(twelfth, "result12thData", "result12th", 7, "0 1 2 3 4 ad 5 6");
        // Here ads sit at row indexes 5, 10, 15 but never last. Nine entries end at row 9, so they
        // get one ad. Ten entries get a second ad at row 10, which pushes entry 9 to row 11.
        // Fourteen entries get a third ad at 15.
        Class<OtherResultActivity> other = OtherResultActivity.class;
        assertRows(other, "resultOthersData", "resultOthers", 5, "0 1 2 3 4");
        assertRows(other, "resultOthersData", "resultOthers", 6, "0 1 2 3 4 ad 5");
        assertRows(other, "resultOthersData", "resultOthers", 9, "0 1 2 3 4 ad 5 6 7 8");
        assertRows(other, "resultOthersData", "resultOthers", 10, "0 1 2 3 4 ad 5 6 7 8 ad 9");
        assertRows(other, "resultOthersData", "resultOthers", 14, "0 1 2 3 4 ad 5 6 7 8 ad 9 10 11 12 ad 13");
        // The paper screen adds no ad rows: six entries show as six plain rows.
        assertRows(TenthPaperActivity.class, "paper10thData", "paper10th", 6, "0 1 2 3 4 5");
    }

    @Test
    public void searchAppliesTheAdRuleToTheShownEntriesAndNeverBringsBackUnlistedOnes() throws Exception {
        // The rows expected after typing "mA" show that matching ignores case and that each
        // adapter's ad position is counted over the matching entries only.
        Object[][] screens = {
                {TenthResultActivity.class, "result10thData", "result10th",
                        "Math 1,Math 2*,Math 3,ad,Math 4,Math 5,Math 6"},
                {TwelthResultActivity.class, "result12thData", "result12th",
                        "Math 1,Math 2*,Math 3,Math 4,Math 5,ad,Math 6"},
                {OtherResultActivity.class, "resultOthersData", "resultOthers",
                        "Math 1,Math 2*,Math 3,Math 4,Math 5,ad,Math 6"}};
        for (Object[] screen : screens) {
            Activity activity = open((Class<? extends Activity>) screen[0], (String) screen[1], (String) screen[2],
                    ListScreensTest.ENTRIES);
            // Each typed query replaces the last, and the rows are read after each one.
            ListScreensTest.type(activity, "mA");
            assertEquals(Arrays.asList(((String) screen[3]).split(",")), ListScreensTest.rows(activity));
            ListScreensTest.type(activity, "math 6");
            // A full name narrows the list to one entry, below every ad threshold, so no ad row
            // appears.
            assertEquals(List.of("Math 6"), ListScreensTest.rows(activity));
            ListScreensTest.type(activity, "h");
            // Neither "h" nor "u" may bring up any row, not even a lone ad row.
            assertEquals(List.of(), ListScreensTest.rows(activity));
            ListScreensTest.type(activity, "u");
            assertEquals(List.of(), ListScreensTest.rows(activity));
        }
    }
}
