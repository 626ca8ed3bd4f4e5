package com.app.kjrzhukkak30;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.kjrzhukkak30.utils.CardUtils;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * A user-initiated main-frame GET request for url, with no headers and no redirect.
     */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** The loading popup that following url shows, once its indicator is set up. */
    private static LoadingPopupView follow(WebViewClient client, WebView web, String url) {
        // Ordinary links are not overridden. After the looper runs, the loading popup is attached
        // with its progress bar hidden.
        assertFalse(client.shouldOverrideUrlLoading(web, link(url)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, CardUtils.loadingDialog.progressBar.getVisibility());
        assertNotNull(CardUtils.loadingDialog.getParent());
        return CardUtils.loadingDialog;
    }

    @Test
    public void loadsHomeShowsTitleAndLoadingUntilPageOrDownload() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.binding.materialbutton1.performClick();
        // Menu entry 4 starts the browser screen.
        first.binding.menu.getChildAt(4).performClick();
        BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        WebView web = a.binding.webview;
        assertEquals("https://api.example.com/home", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "首页");
        assertEquals("首页", a.binding.title.getText().toString());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A market: link is intercepted and not loaded.
        assertTrue(client.shouldOverrideUrlLoading(web, link("market://details?id=x")));
        LoadingPopupView page = follow(client, web, "https://api.example.com/next");
        // Finishing the page removes the loading popup. Starting a download also removes it and
        // shows a dialog instead.
        client.onPageFinished(web, "https://api.example.com/next");
        assertNull(page.getParent());
        LoadingPopupView download = follow(client, web, "https://api.example.com/app.apk");
        shadowOf(web).getDownloadListener().onDownloadStart("https://api.example.com/app.apk", "", null, null, 0);
        assertNull(download.getParent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
