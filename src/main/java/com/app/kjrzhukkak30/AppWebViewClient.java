package com.app.kjrzhukkak30;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.kjrzhukkak30.utils.CardUtils;

/**
 * Keeps web links inside the app's web view and shows the loading dialog while a followed link
 * loads; a link that turns out to be a download is taken over by the screen's download listener,
 * which closes the dialog. Links of other schemes (app links) are not followed.
 */
public class AppWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        // Returning true cancels the load, so links of other schemes are dropped without showing
        // the dialog.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return true;
        }
        CardUtils.showLoading(view.getContext());
        // False lets the web view load the link itself, and onPageFinished then closes the dialog.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        CardUtils.hideLoading();
    }
}
