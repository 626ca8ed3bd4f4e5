package com.app.kjrzhukkak30;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.widget.Toast;

import com.app.kjrzhukkak30.utils.CardUtils;
import com.app.kjrzhukkak30.utils.ResponseCallback;

/**
 * Shows a fetched web page. Kind 2 is the lanzou file page of AppDetailsActivity: its download
 * frame ("/fn?...") is opened in the screen's web view, where the download link leads to the
 * screen's download listener; a page without a frame is shown as it is.
 */
public class PageResponseCallback extends ResponseCallback {
    /**
     * Always an AppDetailsActivity, because both callbacks cast it.
     */
    public final Object host;

    public PageResponseCallback(Object host, int kind) {
        super(kind);
        this.host = host;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onSuccess(Object response) {
        String page = (String) response;
        AppDetailsActivity activity = (AppDetailsActivity) host;
        String url = activity.getIntent().getStringExtra("url");
        activity.binding.webview.getSettings().setJavaScriptEnabled(true);
        // An empty result means the page has no download frame.
        String frame = CardUtils.substringBetween(page, "src=\"/fn?", "\"");
        if (frame.isEmpty()) {
            // The file page's url is the base, so relative links in the page still resolve.
            activity.binding.webview.loadDataWithBaseURL(url, page, "text/html", "utf-8", null);
        } else {
            Uri uri = Uri.parse(url);
            // The frame path is rebuilt on the scheme and host of the file page.
            activity.binding.webview.loadUrl(uri.getScheme() + "://" + uri.getHost() + "/fn?" + frame);
        }
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(((AppDetailsActivity) host).context, "加载失败", Toast.LENGTH_SHORT).show();
    }
}
