/*
 * Loads pictures for a link through an API described by the FirstActivity.atlas_api entry at the
 * intent's position, and lists them with ShortVideoAdapter. initActivity sets up the adapter and
 * animator before initData sends the request, so pictures that arrive through addPictures have an
 * adapter to notify. The entry supplies the URL, method, header JSON and parameter JSON. A GET
 * appends the extracted link to the API URL and adds the parameters as query values; a POST sends
 * headers and parameters to the bare API URL. ListResponseCallback gets code 0 for GET and code 1
 * for POST.
 */
package com.app.kjrzhukkak30;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaHelper;
import android.view.View;

import com.app.kjrzhukkak30.adapter.ShortVideoAdapter;
import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityAtlasBinding;
import com.app.kjrzhukkak30.utils.CardUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import network.PostRequest;
import request.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {
    /**
     * Pictures shown so far; addPictures only appends to this list.
     */
    private ArrayList<HashMap<String, Object>> images = new ArrayList<>();
    private ShortVideoAdapter shortVideoAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().statusBarColor(R.color.status_bar).transparentNavigationBar().fitsSystemWindows(false).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).init();
        binding.back.setOnClickListener(v -> {
            onBackButtonClick(v);
        });
        CardUtils.applyCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        CardUtils.applyCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        // A cache of 9999 keeps scrolled-off item views instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        shortVideoAdapter = new ShortVideoAdapter(images);
        shortVideoAdapter.setOnItemClickListener((view, data, position) -> {
            onAtlasItemClick(view, data, position);
        });
        SlideInUpAnimator animator = new SlideInUpAnimator();
        // New items slide in over 200 ms when addPictures inserts them.
        animator.setAddDuration(200);
        binding.rv.setItemAnimator(animator);
        binding.rv.setAdapter(shortVideoAdapter);
        initData();
    }

    private void initData() {
        // Each literal "链接" in the "请求参数" JSON is replaced by the link extracted from the url
        // extra before parsing, so parameters can carry that link.
        requestPictures(String.valueOf(FirstActivity.atlas_api.get(getIntent().getIntExtra("position", 0)).get("网址")), String.valueOf(FirstActivity.atlas_api.get(getIntent().getIntExtra("position", 0)).get("请求方式")), new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(getIntent().getIntExtra("position", 0)).get("请求头")), new HeadersMapType().getType()), new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(getIntent().getIntExtra("position", 0)).get("请求参数")).replace("链接", CardUtils.extractLink(getIntent().getStringExtra("url"))), new ParamsMapType().getType()), getIntent().getStringExtra("url"));
    }

    private void requestPictures(String apiUrl, String method, HashMap<String, String> headers, HashMap<String, String> params, String url) {
        // Methods are compared exactly; any value other than "GET" or "POST", lowercase included,
        // sends no request.
        if (method.equals("GET")) {
            String requestUrl = MediaHelper.startBuilder(apiUrl).append(CardUtils.extractLink(url)).toString();
            // Uri.Builder URL-encodes each parameter added as a query value; this happens only
            // when the map is non-empty, and the map is also passed to httpGet.
            if (params != null && requestUrl != null && !params.isEmpty()) {
                Uri.Builder uriBuilder = Uri.parse(requestUrl).buildUpon();
                for (String key : params.keySet()) {
                    uriBuilder.appendQueryParameter(key, params.get(key));
                }
                requestUrl = uriBuilder.build().toString();
            }
            MediaHelper.httpGet(requestUrl, params, headers).enqueue(new ListResponseCallback(this, 0));
        }
        if (method.equals("POST")) {
            // Unlike GET, the link is not appended to the URL; it reaches the server only through
            // the parameters or headers.
            PostRequest req = RequestHelper.newPostRequest();
            req.headers = headers;
            req.params = params;
            req.url = apiUrl;
            req.execute().enqueue(new ListResponseCallback(this, 1));
        }
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private static void onAtlasItemClick(View view, HashMap data, int position) {
    }

    // Entry point used by ListResponseCallback: appends the pictures of a response.
    static void addPictures(AtlasActivity activity, ArrayList<HashMap<String, Object>> pictures) {
        // The old size is the first new position, so only the appended rows are announced and
        // animated.
        int start = activity.images.size();
        activity.images.addAll(pictures);
        activity.shortVideoAdapter.notifyItemRangeInserted(start, pictures.size());
    }
}
