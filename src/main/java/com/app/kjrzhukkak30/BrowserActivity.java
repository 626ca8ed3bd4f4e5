package com.app.kjrzhukkak30;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityBrowserBinding;
import com.app.kjrzhukkak30.utils.CardUtils;

/**
 * A web page ("url") in the app; a download link offers copy, download (saved under the app's
 * folder, image as the task's picture) or opening in the system browser.
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // Set before loadUrl so that links followed from the first page already stay in this view
        // and show the loading dialog.
        binding.webview.setWebViewClient(new AppWebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The bar follows the title of whichever page is shown.
                binding.title.setText(title);
            }
        });
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // The followed link turned out to be a download, so no page finishes to close the loading dialog.
            CardUtils.hideLoading();
            new PermissionRequester(this, url, contentDisposition, mimeType).showLinkMenu(context);
        });
        binding.webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the web view's history first and leaves the screen only when no earlier page
        // remains.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
            return;
        }
        super.onBackPressed();
    }
}
