// Stand-in for a bundled page-source WebView (not served under this name): once a page has loaded, reads its HTML through a script bridge and hands it to the listener.
package web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.helper.widget.KindRunnable;

public class SourceWebView extends WebView {
    public interface SourceListener {
        void onSource(String html);
    }

    public SourceWebView(Context context, SourceListener listener) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void getSource(String html) {
                post(() -> listener.onSource(html));
            }
        }, "java_obj");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                post(new KindRunnable(13, SourceWebView.this));
            }
        });
    }
}
