/*
 * Tests the menu's update prompt: openMenu builds a MenuActivity over a database JSON carrying the
 * given appVersionCodeCBSE and puts it on screen, then the tests read the latest dialog
 * Robolectric recorded. A newer version gives a dialog whose OK button opens the store page and
 * which comes back after a pause and resume. An equal, older or unreadable source shows nothing.
 */
package com.dalratro.westbengalboardresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dalratro.westbengalboardresult.view.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** On every resume the menu compares appVersion with the installed versionCode (1) and offers the update. */
public class VersionCheckTest extends AppTest {

    /**
     * Each call builds a fresh MenuActivity whose database JSON holds only
     * appVersion.appVersionCodeCBSE, set to the given number.
     */
    private ActivityController<MenuActivity> openMenu(int appVersion) throws Exception {
        ActivityController<MenuActivity> controller = ListScreensTest.create(this, MenuActivity.class,
                "{\"appVersion\":{\"appVersionCodeCBSE\":" + appVersion + "}}");
        ListScreensTest.show(controller);
        return controller;
    }

    @Test
    public void newerVersionShowsTheUpdateDialogOnEveryResumeAndOkayOpensTheStorePage() throws Exception {
        ActivityController<MenuActivity> controller = openMenu(2);
        MenuActivity activity = controller.get();
        // The dialog the menu raised while coming on screen is the latest one recorded; the cast
        // fails if it is not an AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.alert_rate_app_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.alert_rate_app_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button okay = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.okay), okay.getText().toString());
        // One plain colour as DialogShowListener sets it (the theme's own button colours change with the state).
        assertFalse(okay.getTextColors().isStateful());
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), okay.getCurrentTextColor());

        // Empties the queue of started intents, so the read after the click returns the store
        // intent and not one left over from startup.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops what the menu started on its own
        }
        okay.performClick();
        // Runs whatever the click posted to the main looper before the intent and the dialog are
        // checked.
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.dalratro.westbengalboardresult",
                store.getDataString());
        assertFalse(dialog.isShowing());

        // A second onResume must check the version again; assertNotSame shows a new dialog was
        // built rather than the dismissed one shown again.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void sameOrOlderVersionOrUnreadableSourceShowsNothing() throws Exception {
        // Equal (1) and older (0) versions each open their own menu; getLatestDialog covers every
        // dialog shown in the test, so the single null check covers all three screens.
        openMenu(1);
        openMenu(0);
        // Database reads this property, so the third menu gets a path under the test folder that
        // nothing writes and that cannot be read.
        System.setProperty("database.source", folder.getRoot() + "/missing.json");
        MenuActivity activity = ListScreensTest.show(Robolectric.buildActivity(MenuActivity.class).create());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
