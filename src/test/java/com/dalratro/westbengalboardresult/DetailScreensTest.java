/*
 * Builds one JSON database with two entries for each list screen and serves a real icon image from
 * a local HTTP server. It then drives all seven activities through their list, their detail
 * fragment and the intents they start. The Screen table gives, for each activity, its JSON keys,
 * the kind that picks the field names, the ad string resource, the detail fragment class and a
 * flag choosing between two view-id sets. setUp writes the database before each test. The helpers
 * open, tap, detail, title and search look up views through that flag, so every test can loop over
 * the same table.
 */
package com.dalratro.westbengalboardresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.boardresult.ui2.OtherResultFragment;
import app.boardresult.ui2.TenthDateSheetFragment;
import app.boardresult.ui2.TenthPaperFragment;
import app.boardresult.ui2.TenthResultFragment;
import app.boardresult.ui2.TwelfthDateSheetFragment;
import app.boardresult.ui2.TwelfthPaperFragment;
import app.boardresult.ui2.TwelfthResultFragment;

import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.PaperViewActivity;
import com.dalratro.westbengalboardresult.view.TenthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TenthPaperActivity;
import com.dalratro.westbengalboardresult.view.TenthResultActivity;
import com.dalratro.westbengalboardresult.view.TwealthDateSheetActivity;
import com.dalratro.westbengalboardresult.view.TwelfthPaperActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;
import com.dalratro.westbengalboardresult.view.WebViewActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * On all seven list screens filled from the database stand-in: a tapped row opens its detail, the
 * detail's buttons open the web view or the paper view, back and the header's menu button close
 * the detail and then the screen, and the search icon hides the result-type label.
 */
public class DetailScreensTest extends AppTest {

    /**
     * The kind picks field names in entry and sub: results use server fields and an expected-date
     * text, date sheets use date-sheet fields, and papers nest subjects that hold papers.
     */
    private static final int RESULT = 0, DATE = 1, PAPER = 2;

    /** One list screen: activity, data key, entry fields, detail fragment and interstitial id. */
    private static final class Screen {
        final Class<? extends AppCompatActivity> type;
        /**
         * When true, the screen's views carry the first id passed to id; otherwise the second.
         */
        final boolean v5;
        /**
         * key names the top-level JSON node, list the array inside it, and subs the field that
         * holds each entry's sub-entries.
         */
        final String key, list, subs;
        /**
         * adId is a string resource read with getString and compared with the ad extra in the
         * started intent; paper screens hold 0 because their buttons open the paper view instead.
         */
        final int kind, adId;
        final Class<? extends Fragment> detail;

        Screen(Class<? extends AppCompatActivity> type, boolean v5, String key, String list, String subs, int kind,
               int adId, Class<? extends Fragment> detail) {
            this.type = type; this.v5 = v5; this.key = key; this.list = list; this.subs = subs;
            this.kind = kind; this.adId = adId; this.detail = detail;
        }

        /**
         * Picks one of two ids for the same role, such as the toolbar or the search view.
         */
        int id(int v5Id, int commonId) {
            return v5 ? v5Id : commonId;
        }
    }

    private static final Screen[] SCREENS = {
        new Screen(OtherResultActivity.class, true, "resultOthersData", "resultOthers", "result", RESULT, 2131755103, OtherResultFragment.class),
        new Screen(TenthResultActivity.class, false, "result10thData", "result10th", "classTenth", RESULT, 2131755099, TenthResultFragment.class),
        new Screen(TwelthResultActivity.class, false, "result12thData", "result12th", "classTwelfth", RESULT, 2131755100, TwelfthResultFragment.class),
        new Screen(TenthDateSheetActivity.class, true, "dateSheet10thData", "dateSheet10th", "tenthDateSheet", DATE, 2131755101, TenthDateSheetFragment.class),
        new Screen(TwealthDateSheetActivity.class, false, "dateSheet12thData", "dateSheet12th", "twelfthDateSheet", DATE, 2131755101, TwelfthDateSheetFragment.class),
        new Screen(TenthPaperActivity.class, false, "paper10thData", "paper10th", "tenthSubject", PAPER, 0, TenthPaperFragment.class),
        new Screen(TwelfthPaperActivity.class, false, "paper12thData", "paper12th", "twelfthSubject", PAPER, 0, TwelfthPaperFragment.class),
    };

    /**
     * Every entry's description; the URL inside it must become a clickable link in the detail.
     */
    private static final String TEXT = "Dates at https://example.org/notes";
    private HttpServer server;
    private String iconUrl;

    @Before
    public void setUp() throws Exception {
        // The app's own drawable is served, so Picasso decodes real PNG bytes into a bitmap.
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/board.png").toPath());
        // Port 0 asks the system for a free port, and backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            // The declared length matches the bytes written. Paths without a context, like the
            // missing icon, get the server's not-found reply.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        // A new port each test: Picasso's process-wide loader never joins a load an earlier test left.
        iconUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
        // Each screen key maps to an object whose list field holds the First and Empty entries.
        Map<String, Object> root = new LinkedHashMap<>();
        for (Screen s : SCREENS) {
            // "First": a named and an unnamed sub-entry shown, one left out; "Empty": no sub-entries.
            List<Object> subs = Arrays.asList(sub(s, true, "One", "u1"), sub(s, true, null, "u2"), sub(s, false, "Hidden", "u3"));
            // The Empty entry's icon path has no handler, so its load fails and the detail must
            // show the error drawable.
            root.put(s.key, map(s.list, Arrays.asList(entry(s, "First", iconUrl, subs),
                    entry(s, "Empty", iconUrl.replace("icon", "missing"), new ArrayList<>()))));
        }
        useDatabase(new Gson().toJson(root));
    }

    @After
    public void tearDown() {
        // Delay 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Arguments alternate key, value; LinkedHashMap keeps them in the given order in the JSON.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Result entries carry the text under expectedResulDate and the others under description;
     * either way the detail shows TEXT.
     */
    private static Map<String, Object> entry(Screen s, String name, String icon, List<Object> subs) {
        return map("displayName", name, "iconUrl", icon, "addToList", true, "isShowNewIcon", false,
                s.kind == RESULT ? "expectedResulDate" : "description", TEXT, s.subs, subs);
    }

    /**
     * Sub-entry URLs get a fixed local prefix and are only read back from started intents, never
     * fetched.
     */
    private static Map<String, Object> sub(Screen s, boolean shown, String name, String url) {
        url = "http://127.0.0.1:9/" + url;
        if (s.kind == RESULT) return map("addToResultList", shown, "serverName", name, "serverURL", url);
        if (s.kind == DATE) return map("addToList", shown, "dateSheetName", name, "dateSheetURL", url);
        // The nested papers field is named from subs, so tenthSubject becomes tenthPaper. Paper 1
        // is listed and Old is not, and paperButtonOpensItsPaper relies on that.
        return map("addToSubjectList", shown, "subjectName", name, s.subs.replace("Subject", "Paper"), Arrays.asList(
                map("addToList", true, "paperName", "Paper 1", "paperURL", url + "/p1"),
                map("addToList", false, "paperName", "Old", "paperURL", url + "/old")));
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs every task due by then, including
        // posted fragment transactions.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static AppCompatActivity open(Screen s) {
        // RESULT_TYPE supplies the label text that the search-icon test reads.
        AppCompatActivity activity = Robolectric.buildActivity(s.type, new Intent().putExtra("RESULT_TYPE", "Results")).setup().get();
        idle();
        return activity;
    }

    private static Fragment detail(Screen s, AppCompatActivity activity) {
        // The detail fragment lives in the container of the screen's id set; null when none is
        // open.
        return activity.getSupportFragmentManager().findFragmentById(s.id(R.id.fcvReviewContainer, R.id.main_list_frame));
    }

    private static String title(Screen s, AppCompatActivity activity) {
        return String.valueOf(((Toolbar) activity.findViewById(s.id(R.id.toolbar, R.id.toolbar_common_list))).getTitle());
    }

    private static SearchView search(Screen s, AppCompatActivity activity) {
        return activity.findViewById(s.id(R.id.search_view_result, R.id.search_view));
    }

    /** Taps the row; the tap hides the search view at once, and the detail opens on the next idle. */
    private static View tap(Screen s, AppCompatActivity activity, int row) {
        RecyclerView list = activity.findViewById(s.id(R.id.rvResult, R.id.generic_recycler_view));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The search view must already be gone right after the click, before any idling.
        assertEquals(s.type.getSimpleName(), View.GONE, search(s, activity).getVisibility());
        // Idling runs the transaction that adds the detail; before it, detail would not find the
        // fragment.
        idle();
        Fragment fragment = detail(s, activity);
        // Comparing classes with assertSame demands the exact detail type, not a subclass.
        assertSame(s.type.getSimpleName(), s.detail, fragment.getClass());
        return fragment.requireView();
    }

    private static List<Button> buttons(View detail) {
        // The buttons are the group's direct children, in order.
        ViewGroup group = detail.findViewById(R.id.detail_buttons);
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) buttons.add((Button) group.getChildAt(i));
        return buttons;
    }

    private static Drawable iconOnceLoaded(View detail) throws InterruptedException {
        ImageView icon = detail.findViewById(R.id.detail_icon);
        // Picasso loads on its own threads and posts the result back, so the loop sleeps and idles
        // until a drawable appears or 20 seconds pass. On timeout it returns null, which fails the
        // caller's type checks.
        long end = System.currentTimeMillis() + 20000;
        while (icon.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(25);
            idle();
        }
        return icon.getDrawable();
    }

    @Test
    public void tappedRowOpensItsDetail() throws Exception {
        for (Screen s : SCREENS) {
            AppCompatActivity activity = open(s);
            View first = tap(s, activity, 0);
            // Row 0 is First, so the toolbar takes its name.
            assertEquals("First", title(s, activity));
            TextView text = first.findViewById(R.id.detail_description);
            assertEquals(TEXT, text.getText().toString());
            // The URL must have become a URLSpan, and LinkMovementMethod must be set, or tapping
            // the link does nothing.
            URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
            assertEquals("https://example.org/notes", links[0].getURL());
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
            assertEquals(View.VISIBLE, first.findViewById(R.id.detail_content).getVisibility());
            List<String> labels = new ArrayList<>();
            for (Button b : buttons(first)) labels.add(b.getText().toString());
            // Only the two shown sub-entries get buttons. The named one shows its name, and the
            // unnamed one shows a fallback: Server on result screens, Subject on the others.
            assertEquals(Arrays.asList("One", s.kind == RESULT ? "Server" : "Subject"), labels);
            assertTrue(iconOnceLoaded(first) instanceof BitmapDrawable);

            // Back closes the first detail before row 1 is tapped.
            activity.onBackPressed();
            View empty = tap(s, activity, 1);
            assertEquals("Empty", title(s, activity));
            assertEquals(TEXT, ((TextView) empty.findViewById(R.id.detail_description)).getText().toString());
            // Empty has no sub-entries, so it has no buttons; its icon is not found, so the error
            // drawable is expected, identified by its resource id.
            assertTrue(buttons(empty).isEmpty());
            Drawable error = iconOnceLoaded(empty);
            assertEquals(2131165379, shadowOf(error).getCreatedFromResId());
        }
    }

    @Test
    public void detailWithoutArgumentsKeepsTheListTitleAndShowsNothing() throws Exception {
        for (Screen s : SCREENS) {
            AppCompatActivity activity = open(s);
            String listTitle = title(s, activity);
            // Built with the no-argument constructor and no arguments bundle, the detail must
            // leave the list title alone and hide its content.
            Fragment fragment = s.detail.getConstructor().newInstance();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(s.id(R.id.fcvReviewContainer, R.id.main_list_frame), fragment).commitNow();
            assertEquals(s.type.getSimpleName(), listTitle, title(s, activity));
            assertEquals(View.GONE, fragment.requireView().findViewById(R.id.detail_content).getVisibility());
        }
    }

    @Test
    public void detailButtonsOpenTheWebViewOrThePaperView() throws Exception {
        for (Screen s : SCREENS) {
            AppCompatActivity activity = open(s);
            List<Button> buttons = buttons(tap(s, activity, 0));
            // Button 0 belongs to the named sub-entry One and button 1 to the unnamed one.
            for (int i = 0; i < 2; i++) {
                buttons.get(i).performClick();
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (s.kind == PAPER) {
                    assertEquals(PaperViewActivity.class.getName(), started.getComponent().getClassName());
                    // The paper view gets the subject name, null for the unnamed one, and the
                    // subject itself as a parcelable.
                    assertEquals(i == 0 ? "One" : null, started.getStringExtra("NAME"));
                    assertNotNull(started.getParcelableExtra("OBJECT"));
                    // Only the named subject is followed into the paper view.
                    if (i == 0) paperButtonOpensItsPaper(started, "u1");
                    continue;
                }
                assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
                // Each web button carries its own sub-entry's URL: u1 for button 0, u2 for button
                // 1.
                assertEquals("http://127.0.0.1:9/u" + (i + 1), started.getStringExtra("URL"));
                // Result screens title the web view with the entry name; the others use the
                // sub-entry name, null when there is none.
                assertEquals(s.kind == RESULT ? "First" : i == 0 ? "One" : null, started.getStringExtra("NAME"));
                assertEquals(activity.getString(s.adId), started.getStringExtra("IntesAdId"));
            }
        }
    }

    /** The subject's shown paper gets a button (the left-out one none) that opens it in the web view. */
    private static void paperButtonOpensItsPaper(Intent subject, String url) {
        // The intent the subject button started is reused to build the paper view.
        PaperViewActivity paperView = Robolectric.buildActivity(PaperViewActivity.class, subject).setup().get();
        assertEquals("One", ((TextView) paperView.findViewById(R.id.tvPaperTitle)).getText().toString());
        ViewGroup container = paperView.findViewById(R.id.llButtonContainer);
        // Old is not listed, so only one paper button exists.
        assertEquals(1, container.getChildCount());
        Button paper = (Button) container.getChildAt(0);
        assertEquals("Paper 1", paper.getText().toString());
        paper.performClick();
        Intent web = shadowOf(paperView).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web title joins the subject and paper names with " : ".
        assertEquals("One : Paper 1", web.getStringExtra("NAME"));
        assertEquals("http://127.0.0.1:9/" + url + "/p1", web.getStringExtra("URL"));
        // The paper view passes its own ad string resource, not one of the list screens'.
        assertEquals(paperView.getString(2131755102), web.getStringExtra("IntesAdId"));
    }

    @Test
    public void backAndTheMenuButtonCloseTheDetailThenTheScreen() {
        for (Screen s : SCREENS) {
            AppCompatActivity activity = open(s);
            String listTitle = title(s, activity);
            // The header's menu button differs between the two id sets.
            View menu = activity.findViewById(s.id(R.id.rlMenu, R.id.my_back_btn));
            // Round 0 closes the detail with back and round 1 with the menu button. Each must keep
            // the activity open, bring back the list title and show the search view again.
            for (int i = 0; i < 2; i++) {
                tap(s, activity, 0);
                if (i == 0) activity.onBackPressed(); else menu.performClick();
                idle();
                assertNull(s.type.getSimpleName(), detail(s, activity));
                assertFalse(activity.isFinishing());
                assertEquals(s.type.getSimpleName(), listTitle, title(s, activity));
                assertEquals(View.VISIBLE, search(s, activity).getVisibility());
            }
            // With no detail open, back finishes the activity.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void searchIconHidesTheResultTypeLabelUntilTheSearchCloses() {
        for (Screen s : SCREENS) {
            AppCompatActivity activity = open(s);
            View label = activity.findViewById(s.id(R.id.tvTitle, R.id.result_Type_common_list));
            assertEquals("Results", ((TextView) label).getText().toString());
            SearchView search = search(s, activity);
            // The search view's icon and close buttons are found by their framework resource
            // names.
            search.findViewById(activity.getResources().getIdentifier("android:id/search_button", null, null)).performClick();
            // Opening the search hides the label; closing it shows the label again.
            assertEquals(s.type.getSimpleName(), View.GONE, label.getVisibility());
            search.findViewById(activity.getResources().getIdentifier("android:id/search_close_btn", null, null)).performClick();
            assertEquals(s.type.getSimpleName(), View.VISIBLE, label.getVisibility());
        }
    }
}
