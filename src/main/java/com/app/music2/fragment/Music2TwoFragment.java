/*
 * Loads up to 99 playlists in one request when the fragment first shows, and hands the response to
 * RankFragmentCallback. That callback fills the list, and a click on any position except 0 opens
 * the playlist in the list fragment.
 */
package com.app.music2.fragment;

import android.os.Bundle;
import android.support.v4.media.MediaHelper;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.kjrzhukkak30.base.BaseFragment;
import com.app.kjrzhukkak30.databinding.FragmentMusicTwoBinding;
import com.app.kjrzhukkak30.utils.CardUtils;

import http.HttpRequest;

public class Music2TwoFragment extends BaseFragment<FragmentMusicTwoBinding> {
    public void getPlayList(String order) {
        HttpRequest httpRequest = new HttpRequest();
        // order is the sort order appended to the URL; lazyLoad passes "new". Up to 99 playlists
        // come back in one page.
        httpRequest.url = MediaHelper.concat("http://wapi.kuwo.cn/api/pc/classify/playlist/getRcmPlayList?pn=1&rn=99&order=", order);
        // Requests go out with the device's default WebView user agent.
        httpRequest.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this.context));
        httpRequest.build().enqueue(new RankFragmentCallback(this));
    }

    @Override
    public void lazyLoad() {
        // The loading dialog is shown before the request is queued.
        CardUtils.showLoading(this.context);
        getPlayList("new");
    }

    @Override
    public void onInitView(Bundle bundle, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
    }
}
