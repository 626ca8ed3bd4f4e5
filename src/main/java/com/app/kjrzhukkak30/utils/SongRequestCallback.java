package com.app.kjrzhukkak30.utils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

/**
 * Result of a song link request (data.url of the JSON answer): shown on root with an action that opens the
 * link; a failed request or an answer without a link says so on root.
 */
public final class SongRequestCallback extends ResponseCallback {
    public final FragmentActivity activity;
    public final View root;

    public SongRequestCallback(FragmentActivity activity, View root) {
        super(1);
        this.activity = activity;
        this.root = root;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Requires the popup set by CardUtils.showLoading. It is closed first, so it goes away
        // whatever the answer is.
        CardUtils.loadingDialog.dismiss();
        try {
            // A response that is not a String, bad JSON, or a missing data or url all fall into
            // the catch below.
            String url = new JSONObject((String) obj).getJSONObject("data").getString("url");
            Snackbar.make(root, url, Snackbar.LENGTH_LONG)
                    .setAction("打开", v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)))).show();
        } catch (Exception e) {
            Snackbar.make(root, "获取失败", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        CardUtils.loadingDialog.dismiss();
        Snackbar.make(root, "获取失败", Snackbar.LENGTH_SHORT).show();
    }
}
