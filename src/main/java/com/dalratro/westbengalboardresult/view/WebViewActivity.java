/*
 * Shows a web page passed in through intent extras inside a WebView, with a banner ad, an
 * interstitial ad on exit, and a screenshot-and-share feature. onCreate reads the URL and title,
 * sends PDF links through the Google Docs viewer and loads the page. The floating button has two
 * states, held in shouldCapture. The first tap captures the window to a cached PNG and shows it in
 * an overlay. The second tap turns that file into a content URI and opens a share chooser.
 * Returning from the chooser, or pressing back while the overlay is visible, restores the normal
 * page.
 */
package com.dalratro.westbengalboardresult.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalratro.westbengalboardresult.R;

import app.boardresult.ui2.WebViewActivityClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import providerpaths.ProviderPaths;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    public String url = "", title = "";
    public InterstitialAd interstitialAd;
    public WebView webView;
    public ProgressBar progressBar;
    public FloatingActionButton floatingActionButton;
    public ImageView previewImage;
    public RelativeLayout overlayView;
    /**
     * True after a capture was saved and shown, so the next floating-button tap shares the capture
     * instead of taking a new one.
     */
    public boolean shouldCapture = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        String interstitialId = getString(R.string.IntesAdID);

        // When any extras are present, all three values are read from them, replacing the
        // interstitial ID from resources.
        if (getIntent().getExtras() != null) {
            url = getIntent().getStringExtra("URL");
            title = getIntent().getStringExtra("NAME");
            interstitialId = getIntent().getStringExtra("IntesAdId");
        }

        AdView adView = new AdView(this, this.getString(R.string.BannerAdID), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_containor);
        adContainer.addView(adView);
        adView.loadAd();
        interstitialAd = new InterstitialAd(this, interstitialId);
        interstitialAd.loadAd();

        progressBar = findViewById(R.id.progress_webview);

        previewImage = findViewById(R.id.iv_preview);
        overlayView = findViewById(R.id.rl_overview);
        RelativeLayout backButton = findViewById(R.id.back_button);
        RelativeLayout reloadButton = findViewById(R.id.rl_reload);

        backButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);

        TextView titleText = findViewById(R.id.heading);
        // title can be null from a missing "NAME" extra, and then the heading keeps its layout
        // text.
        if (title != null) {
            titleText.setText(title);
        }
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom works, but no on-screen zoom buttons are drawn.
        settings.setDisplayZoomControls(false);
        webView.clearHistory();
        webView.setWebViewClient(new WebViewActivityClient(this));
        String pageUrl = url;
        try {
            if (pageUrl.endsWith(".pdf")) {
                if (!pageUrl.contains("docs.google")) {
                    pageUrl = "https://docs.google.com/viewer?url=" + pageUrl;
                }
            } else if (pageUrl.contains("play.google.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
                startActivity(intent);
            }
            webView.loadUrl(pageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        floatingActionButton = findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(this);
    }

    // Opens PDF links through the Google Docs viewer
    public static void openPdfViewer(WebViewActivity activity, WebView webView, String url) {
        // Any other URL leaves the WebView untouched; unlike onCreate, this method loads nothing
        // for non-PDF links.
        try {
            if (url.endsWith(".pdf") && !url.contains("docs.google")) {
                String googleDocsUrl = "https://docs.google.com/viewer?url=" + url;
                webView.loadUrl(googleDocsUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Links the chooser started in sharePreview to its result in onActivityResult.
     */
    private static final int SHARE_REQUEST_CODE = 1001;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.rl_reload:
                webView.reload();
                break;

            case R.id.floatingActionButton:
                if (shouldCapture) {
                    sharePreview();
                } else {
                    captureAndShowPreview();
                }
                break;
        }

    }

    private void captureAndShowPreview() {
        shouldCapture = true;
        // The overlay is hidden before drawing, so an earlier preview does not end up in the new
        // screenshot.
        overlayView.setVisibility(View.INVISIBLE);

        try {
            // Draws the whole decor view, so the capture includes the header and banner as well as
            // the web page.
            View rootView = getWindow().getDecorView().getRootView().getRootView();
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            // Store the screenshot in the cache directory
            File imagePath = new File(getCacheDir(), "images");
            imagePath.mkdirs();
            // The fixed name means each capture overwrites the last one, and sharePreview reads
            // this same path.
            FileOutputStream outputStream = new FileOutputStream(imagePath + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();

            // Update the preview image
            overlayView.setVisibility(View.VISIBLE);
            previewImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            // Without a saved capture there is nothing to share, so the button stays in capture mode.
            shouldCapture = false;
            return;
        }

        // Update the floating action button as a share icon
        floatingActionButton.setImageResource(R.drawable.ic_share);
        // The dimmed page and the share icon mark preview mode until onActivityResult or
        // onBackPressed undoes both.
        webView.setAlpha(0.3f);
    }

    private void sharePreview() {
        // State is reset before sharing, so the next tap captures again even if the chooser is
        // cancelled.
        shouldCapture = false;
        floatingActionButton.setImageResource(R.drawable.ic_capture);
        // Share the screenshot
        File imagePath = new File(getCacheDir(), "images");
        File cacheFile = new File(imagePath, "image.png");
        ProviderPaths paths = ProviderPaths.forAuthority(this, "com.dalratro.westbengalboardresult.fileprovider");
        String canonicalPath;
        try {
            // The canonical path resolves links and relative parts, so the prefix test below
            // compares like with like.
            canonicalPath = cacheFile.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + cacheFile);
        }
        // Pick the configured root with the longest path that contains the file
        Map.Entry bestRoot = null;
        // Roots map names (String keys) to directories (File values). When roots "/a" and
        // "/a/cache" both prefix "/a/cache/images/image.png", the longer one, "/a/cache", wins.
        for (Map.Entry root : (Set<Map.Entry>) paths.roots.entrySet()) {
            String candidatePath = ((File) root.getValue()).getPath();
            if (canonicalPath.startsWith(candidatePath)
                    && (bestRoot == null || candidatePath.length() > ((File) bestRoot.getValue()).getPath().length())) {
                bestRoot = root;
            }
        }
        if (bestRoot == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
        }
        String rootPath = ((File) bestRoot.getValue()).getPath();
        boolean endsWithSlash = rootPath.endsWith("/");
        int rootLength = rootPath.length();
        // With root "/a/cache" (length 8), the substring from 9 skips the separating slash and
        // gives "images/image.png". If the root path already ends in "/", no extra character is
        // skipped.
        String relativePath = canonicalPath.substring(!endsWithSlash ? rootLength + 1 : rootLength);
        // The root name and the relative path are encoded separately, keeping "/" inside the
        // relative part. A root named "shots" gives the path "shots/images/image.png".
        String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri contentUri = new Uri.Builder().scheme("content").authority(paths.authority).encodedPath(encodedPath).build();

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type is asked of the content resolver for this URI. The read grant lets the
            // receiving app open the file.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivityForResult(Intent.createChooser(shareIntent, "Choose an app"), SHARE_REQUEST_CODE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result code is handled the same way, so cancelling the chooser also restores the
        // page.
        if (requestCode == SHARE_REQUEST_CODE) {
            overlayView.setVisibility(View.GONE);
            // Reset the floating action button image
            floatingActionButton.setImageResource(R.drawable.ic_capture);
            webView.setAlpha(1f);
        }
    }

    @Override
    public final void onBackPressed() {
        // The on-screen back button lands here too. Back first dismisses the preview, then walks
        // the WebView history, and only then leaves.
        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            shouldCapture = false;
            overlayView.setVisibility(View.GONE);
            floatingActionButton.setImageResource(R.drawable.ic_capture);
            webView.setAlpha(1f);
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // The interstitial is shown only if it has finished loading by now; otherwise the
            // activity closes without an ad.
            finish();
            if (interstitialAd != null) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // When destroyed without finishing, such as on a configuration change, a visible progress
        // bar is hidden.
        if (!isFinishing()) {
            if (progressBar != null && progressBar.isShown())
                progressBar.setVisibility(View.GONE);
        }
    }
}
