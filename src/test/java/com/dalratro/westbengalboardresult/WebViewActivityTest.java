/*
 * Drives WebViewActivity under Robolectric: start builds it through setup() from an intent with
 * URL, NAME and an ad id, and the tests read what the shadowed WebView recorded (last loaded URL,
 * reload and goBack counts, its WebViewClient). They cover how a URL is routed (a plain page, a
 * PDF wrapped in the docs viewer, a Play Store link sent to another app, null) and the client's
 * link handling and progress bar. They also cover the capture button's two presses: the first
 * saves a PNG in the cache and shows a preview, the second shares it through FileProvider, and a
 * chooser result or back restores the page.
 */
package com.dalratro.westbengalboardresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dalratro.westbengalboardresult.view.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/** WebViewActivity and its WebViewActivityClient: loading, reload, back, capture and share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewActivityTest extends AppTest {

    /**
     * The share check only passes when the activity builds its URI with this same authority, and
     * the provider registered in the capture test uses it too.
     */
    private static final String AUTHORITY = "com.dalratro.westbengalboardresult.fileprovider";

    private static WebViewActivity start(String url) {
        // NAME becomes the heading text, as the first test checks.
        Intent intent = new Intent().putExtra("URL", url).putExtra("NAME", "Board Result")
                .putExtra("IntesAdId", "ad");
        // setup() runs create, start, resume and makes the activity visible, so any URL handling
        // in those callbacks has already happened on return.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(WebViewActivity activity) {
        // The shadow only records calls, so loopback URLs below are never fetched.
        return shadowOf(activity.webView);
    }

    private static void click(WebViewActivity activity, int id) {
        // performClick runs the view's click listener at once, on the test thread.
        activity.findViewById(id).performClick();
    }

    @Test
    public void pageLoadsWithItsHeading() {
        WebViewActivity activity = start("https://127.0.0.1/result.html");
        assertEquals("https://127.0.0.1/result.html", web(activity).getLastLoadedUrl());
        assertEquals("Board Result", ((TextView) activity.findViewById(R.id.heading)).getText().toString());
    }

    @Test
    public void pdfLoadsThroughTheViewerUnlessItIsOne() {
        assertEquals("https://docs.google.com/viewer?url=https://127.0.0.1/a.pdf",
                web(start("https://127.0.0.1/a.pdf")).getLastLoadedUrl());
        String viewer = "https://docs.google.com/viewer?url=https://127.0.0.1/b.pdf";
        // A URL that is already the viewer's, though it ends in .pdf, is loaded unchanged rather
        // than wrapped a second time.
        assertEquals(viewer, web(start(viewer)).getLastLoadedUrl());
    }

    @Test
    public void playStoreUrlGoesToAnOutsideApp() {
        String store = "https://play.google.com/store/apps/details?id=x";
        // The Play Store URL is sent out as an ACTION_VIEW intent with the same data.
        Intent next = shadowOf(start(store)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse(store), next.getData());
    }

    @Test
    public void nullUrlLeavesThePageBlank() {
        WebViewActivity activity = start(null);
        // A null URL loads nothing, and the activity stays open.
        assertNull(web(activity).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    /** A link the page follows, as WebView hands it to the client on API 24 and up. */
    private static WebResourceRequest request(String url) {
        // All six methods are answered as for a main-frame GET with a user gesture, which is
        // enough for the client's request overload.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void clientOpensPdfLinksAndShowsProgressWhileLoading() {
        WebViewActivity activity = start("https://127.0.0.1/");
        ShadowWebView web = web(activity);
        WebView view = activity.webView;
        WebViewClient client = web.getWebViewClient();
        // False lets WebView follow the link itself; the shadow does not navigate, so an unchanged
        // last URL shows the client did not call loadUrl for an HTML link.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://127.0.0.1/next.html"));
        assertEquals("https://127.0.0.1/", web.getLastLoadedUrl());
        // The request overload also returns false for a PDF but loads the viewer URL itself, which
        // is why the last URL changes.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://127.0.0.1/c.pdf")));
        assertEquals("https://docs.google.com/viewer?url=https://127.0.0.1/c.pdf", web.getLastLoadedUrl());

        client.onPageStarted(view, "https://127.0.0.1/", null);
        assertTrue(activity.progressBar.isShown());
        client.onPageFinished(view, "https://127.0.0.1/");
        assertFalse(activity.progressBar.isShown());
        client.onPageStarted(view, "https://127.0.0.1/", null);
        // The error hides the bar too, and the client must cope with a null request and a null
        // error.
        client.onReceivedError(view, null, null);
        assertFalse(activity.progressBar.isShown());
    }

    @Test
    public void reloadReloads() {
        WebViewActivity activity = start("https://127.0.0.1/");
        click(activity, R.id.rl_reload);
        assertEquals(1, web(activity).getReloadInvocations());
    }

    @Test
    public void backStepsBackThenFinishes() {
        WebViewActivity activity = start("https://127.0.0.1/");
        // setCanGoBack sets what canGoBack reports: with history, back steps the WebView back and
        // keeps the activity; without it, back finishes.
        web(activity).setCanGoBack(true);
        click(activity, R.id.back_button);
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web(activity).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void captureShowsThePreviewThenSharesItThroughTheFileProvider() throws Exception {
        // Registers a FileProvider under AUTHORITY with grantUriPermissions before the activity
        // starts, so the share and the query below can resolve the authority.
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(info);
        WebViewActivity activity = start("https://127.0.0.1/");
        click(activity, R.id.floatingActionButton);
        // The first press writes cache/images/image.png; a nonzero length means a bitmap was
        // actually encoded under the native graphics mode.
        File png = new File(activity.getCacheDir(), "images/image.png");
        assertTrue(png.length() > 0);
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        assertNotNull(activity.previewImage.getDrawable());
        // The page is dimmed to exactly 0.3 behind the preview, and the 0 delta demands the exact
        // value.
        assertEquals(0.3f, activity.webView.getAlpha(), 0f);
        // getCreatedFromResId names the drawable resource the button shows: ic_share while the
        // preview is up, ic_capture once it is gone.
        assertEquals(R.drawable.ic_share, shadowOf(activity.floatingActionButton.getDrawable()).getCreatedFromResId());

        click(activity, R.id.floatingActionButton);
        // The chooser is started for a result, which is what lets receiveResult hand it back
        // below.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertTrue((chooser.intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(FileProvider.getUriForFile(activity, AUTHORITY, png), uri);
        // Querying through the content resolver shows the provider serves the saved file, with its
        // display name and byte size.
        try (Cursor row = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image.png", row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(png.length(), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }

        // Result code 0 is RESULT_CANCELED, so even a cancelled chooser restores the page, its
        // alpha and the capture icon.
        shadowOf(activity).receiveResult(chooser.intent, 0, null);
        assertEquals(View.GONE, activity.overlayView.getVisibility());
        assertEquals(1f, activity.webView.getAlpha(), 0f);
        assertEquals(R.drawable.ic_capture, shadowOf(activity.floatingActionButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backWhileThePreviewShowsRestoresThePage() {
        WebViewActivity activity = start("https://127.0.0.1/");
        click(activity, R.id.floatingActionButton);
        // Back while the preview shows undoes the preview instead of finishing the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.overlayView.getVisibility());
        assertEquals(1f, activity.webView.getAlpha(), 0f);
        assertFalse(activity.shouldCapture);
    }
}
