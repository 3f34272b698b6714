/*
 * Hosts a JavaScript-enabled WebView that loads the URL from the launching intent. The
 * WebViewClient shows the progress bar when a page starts and hides it when it finishes, while the
 * WebChromeClient updates its value and hides it at 100. After each page start and finish, and
 * once at creation, updateButtons enables the back and forward footer buttons from the history.
 * The hardware back key walks back through that history before leaving.
 */
package com.drarivo.ui.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarivo.ui.LayoutIds;
import com.drarivo.ui.ViewIds;

/**
 * Shows the page of the "URL" extra, with the "Title" extra in its bar. The bar's back button
 * closes it; the footer goes back, forward and reloads; a bar under the header shows the load
 * progress.
 */
public class WebViewActivity extends Activity implements View.OnClickListener {

    private WebView webView;
    private ProgressBar progressBar;
    private View backButton;
    private View forwardButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features can't be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.web_view);
        ((TextView) findViewById(ViewIds.txt_title)).setText(getIntent().getStringExtra("Title"));
        progressBar = (ProgressBar) findViewById(ViewIds.progress_bar);
        webView = (WebView) findViewById(ViewIds.web_view);
        backButton = findViewById(ViewIds.btn_browser_back);
        forwardButton = findViewById(ViewIds.btn_browser_forward);
        findViewById(ViewIds.btn_back).setOnClickListener(this);
        findViewById(ViewIds.btn_browser_refresh).setOnClickListener(this);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                updateButtons();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                updateButtons();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hides the bar once loading reaches 100; e.g. 40 keeps it shown.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        String url = getIntent().getStringExtra("URL");
        // Without a URL extra no page is loaded; the value is trimmed of surrounding whitespace
        // first.
        if (url != null) {
            webView.loadUrl(url.trim());
        }
        // Sets the footer buttons before any page callback fires; with no history yet both start
        // disabled.
        updateButtons();
    }

    private void updateButtons() {
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_back) {
            finish();
        } else if (id == ViewIds.btn_browser_back) {
            webView.goBack();
        } else if (id == ViewIds.btn_browser_forward) {
            webView.goForward();
        } else if (id == ViewIds.btn_browser_refresh) {
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and only closes the activity when there is
        // none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the activity is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
