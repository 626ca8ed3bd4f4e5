package com.app.lanzou.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.app.lanzou.base.AudioFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

/**
 * A web page (argument "url") in a WebView that watches the resources the page loads; an audio
 * file among them is offered in a bar whose action plays it.
 */
public class SniffAudioFragment extends AudioFragment<ViewBinding> {
    private WebView webView;

    public SniffAudioFragment() {
        // Tick kind 7 for AudioFragment.
        super(7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        // The page view is the whole screen, so the binding is just that view.
        binding = () -> webView;
        return webView;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, ViewBinding binding, FragmentActivity mActivity) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // Runs for every resource the page requests, so a file loaded twice offers the bar
                // twice; a newer bar replaces the one shown.
                if (isAudio(url)) {
                    // isAudio has seen the path end in a file name, so there is a last segment.
                    String name = Uri.parse(url).getLastPathSegment();
                    Snackbar.make(webView, "嗅探到音频：" + name, Snackbar.LENGTH_LONG).setAction("播放", v -> play(url, name)).show();
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        // Without a "url" argument the view stays blank.
        if (getArguments() != null && getArguments().getString("url") != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
    }

    /**
     * Only the path is tested, case ignored: "/a/B.MP3?x=1" counts, but "/play?f=b.mp3" does not,
     * as the extension must end the path.
     */
    static boolean isAudio(String url) {
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase(Locale.ROOT).matches(".*\\.(mp3|m4a|aac|wav|ogg|flac)");
    }
}
