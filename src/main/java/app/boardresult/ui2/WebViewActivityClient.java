package app.boardresult.ui2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalratro.westbengalboardresult.view.WebViewActivity;

/**
 * Passes every navigation to WebViewActivity.openPdfViewer and shows the activity's progress bar
 * while a page loads.
 */
public final class WebViewActivityClient extends WebViewClient {

    public final WebViewActivity activity;

    public WebViewActivityClient(WebViewActivity activity) {
        this.activity = activity;
    }

    /*
     * Hands the url to the activity and lets the WebView load it.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String dataString) {
        WebViewActivity.openPdfViewer(activity, view, dataString);
        // Returning false lets the WebView go on loading the url after openPdfViewer has been
        // called.
        return false;
    }

    /*
     * Hands the request's url to the activity and lets the WebView load it.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        WebViewActivity.openPdfViewer(activity, view, uri.toString());
        // Same as the string overload, so both callback forms act alike.
        return false;
    }

    /*
     * Called when the page begins to load.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A finishing activity's views are not touched. isShown() is also false while any ancestor
        // of the bar is hidden.
        if (!activity.isFinishing() && activity.progressBar != null) {
            // Show the progress bar only if it is not already showing.
            if (!activity.progressBar.isShown()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
     * Called when the page has finished loading.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        if (!activity.isFinishing() && activity.progressBar != null) {
            if (activity.progressBar.isShown()) {
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /*
     * Called when an error occurs while loading a web resource.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This callback also fires for failed subresources, so one broken image can hide the bar
        // while the page is still loading.
        if (!activity.isFinishing() && activity.progressBar != null) {
            if (activity.progressBar.isShown()) {
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }

}
