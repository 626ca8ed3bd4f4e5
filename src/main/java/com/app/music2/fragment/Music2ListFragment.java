/*
 * Shows a song list in a RecyclerView backed by listmap, and fills it from a paged search, a rank
 * or a playlist. searchSong clears the list, asks for page 1 and turns on load-more. Responses
 * return through SearchResponseCallback to dispatchSearchResponse, which either replaces the list
 * under a new adapter or appends a page to the one already shown. Rank and playlist loads turn
 * load-more off. A song click turns the whole current list into the playback queue. The static
 * dispatch and accessor methods are how the fragment's callback classes reach its private state.
 */
package com.app.music2.fragment;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.kjrzhukkak30.LoadMoreListener;
import com.app.kjrzhukkak30.SearchResponseCallback;
import com.app.kjrzhukkak30.base.BaseFragment;
import com.app.kjrzhukkak30.databinding.FragmentMusicListBinding;
import com.app.kjrzhukkak30.utils.CardUtils;
import com.app.music.activity.MusicActivity;
import com.app.music.notification.NotificationConfig;
import com.app.music.notification.PlaybackQueue;
import com.app.music2.activity.Music2Activity;
import com.app.music2.adapter.Music2Adapter;
import com.google.gson.reflect.TypeToken;

import http.HttpRequest;

import app.codec.secondary.TypeAdapterRegistry;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Music2ListFragment extends BaseFragment<FragmentMusicListBinding> {
    /**
     * Search endpoint; performSearch adds every query parameter to it.
     */
    private static final String BASE_URL = "https://c.musicapp.migu.cn/v1.0/content/search_all.do";
    /**
     * Sent unchanged as the searchSwitch parameter of every search request.
     */
    private static final String SEARCH_SWITCH = "{\"song\":1,\"album\":0,\"singer\":0,\"tagSong\":1,\"mvSong\":0,\"bestShow\":1}";
    /**
     * Index of the last extra page loaded, so the next request is for page currentPage + 1. After
     * searchSong it is 0 (page 1 was asked for). The first load-more sets it to 1 and asks for
     * page 2.
     */
    private int currentPage = 0;
    /**
     * Shared by reference with the adapter that setupMusicAdapter creates. Changing the list in
     * place keeps that adapter in step, but assigning a new list needs a new adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    private void addNewSongs(ArrayList<HashMap<String, Object>> songs) {
        // The old size is where the inserted range starts. For example, 20 shown rows plus a page
        // of 20 notifies rows 20 to 39.
        int size = this.listmap.size();
        this.listmap.addAll(songs);
        RecyclerView.Adapter adapter = this.binding.rv.getAdapter();
        // Appending before any adapter has been set throws NullPointerException here.
        Objects.requireNonNull(adapter);
        adapter.notifyItemRangeInserted(size, songs.size());
    }

    private ArrayList<MediaBrowserCompat.MediaItem> convertToMediaItems() throws JSONException {
        ArrayList<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        // Builds one media item per listmap entry in the same order, so a row position is also its
        // index in the playback queue.
        Iterator<HashMap<String, Object>> it = this.listmap.iterator();
        while (it.hasNext()) {
            HashMap<String, Object> song = it.next();
            // The map is turned back into JSON so the nested singers array can be read as a
            // JSONArray.
            JSONObject songJson = new JSONObject(TypeAdapterRegistry.getInstance().toJson(song));
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(song.get("name")));
            // Uses the first singer's name. A song with no "singers" array, or an empty one, gets
            // an empty subtitle.
            JSONArray singers = songJson.optJSONArray("singers");
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, singers == null || singers.length() == 0 ? "" : String.valueOf(singers.getJSONObject(0).get("name")));
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(song.get("id")));
            mediaItems.add(new MediaBrowserCompat.MediaItem(builder.build().getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        return mediaItems;
    }

    private void handleMoreClick(View view, HashMap<String, Object> song, int position) {
        // Passes the song's MUSICRID, with "MUSIC_" replaced by an empty string, to the song menu,
        // anchored on the host activity's root view.
        CardUtils.showSongMenu(this.context, CardUtils.replace(String.valueOf(song.get("MUSICRID")), "MUSIC_", ""), ((MusicActivity) requireActivity()).getBinding().getRoot());
    }

    private void handleSearchError() {
        // Dismisses the shared loading dialog, and ends a running load-more as failed so the
        // footer stops spinning.
        CardUtils.loadingDialog.dismiss();
        if (this.binding.srl.isLoading()) {
            this.binding.srl.finishLoadMore(false);
        }
    }

    private void handleSearchResponse(String response, boolean append) {
        // The dialog and load-more footer are settled before parsing, so a response that fails to
        // parse still ends the loading state.
        CardUtils.loadingDialog.dismiss();
        if (this.binding.srl.isLoading()) {
            this.binding.srl.finishLoadMore(true);
        }
        try {
            ArrayList<HashMap<String, Object>> songs = TypeAdapterRegistry.getInstance().fromJson(TypeAdapterRegistry.getInstance().toJson(new JSONObject(response).getJSONObject("songResultData").getJSONArray("result")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // append adds the page to the current list. Otherwise the list is replaced, with a
            // new adapter.
            if (append) {
                addNewSongs(songs);
            } else {
                updateSongList(songs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleSongClick(View view, HashMap<String, Object> song, int position) {
        try {
            // The queue, the shared playlist and the index are all set before playback starts, so
            // the controller plays that item of this exact list. The playlist is a copy, as a new
            // search clears listmap in place.
            PlaybackQueue.getInstance().mediaItems = convertToMediaItems();
            Music2Activity.playList = new ArrayList<>(this.listmap);
            PlaybackQueue.getInstance().currentIndex = position;
            ((MediaControllerCompat) NotificationConfig.getInstance().controller).getTransportControls().play();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void searchNextPage(String query, RefreshLayout layout) {
        // currentPage is advanced before the request, so the failure path does not roll it back.
        int i = this.currentPage + 1;
        this.currentPage = i;
        performSearch(query, i + 1);
    }

    private void performSearch(String query, int page) {
        // Each request asks for 20 songs per page. The page number also goes to
        // SearchResponseCallback together with this fragment.
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = BASE_URL;
        httpRequest.addParam("text", query);
        httpRequest.addParam("pageNo", String.valueOf(page));
        httpRequest.addParam("pageSize", "20");
        httpRequest.addParam("isCopyright", "1");
        httpRequest.addParam("sort", "1");
        httpRequest.addParam("searchSwitch", SEARCH_SWITCH);
        httpRequest.build().enqueue(new SearchResponseCallback(page, 1, this));
    }

    private void resetSearch() {
        // The loading dialog shown here is dismissed in handleSearchResponse or handleSearchError.
        CardUtils.showLoading(this.context);
        // The list is cleared in place, and the adapter that still holds it is told, so it shows
        // the emptied list until the first response replaces it.
        this.currentPage = 0;
        this.listmap.clear();
        RecyclerView.Adapter adapter = this.binding.rv.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupLoadMore(String query) {
        this.binding.srl.setEnableLoadMore(true);
        // The listener keeps this query, so every later page repeats the same search text.
        this.binding.srl.setOnLoadMoreListener(new LoadMoreListener(7, this, query));
    }

    private void setupMusicAdapter() {
        Music2Adapter music2Adapter = new Music2Adapter(this.listmap);
        // One callback class handles both the row click and the more-button click.
        music2Adapter.setOnItemClickListener(new ListItemCallback(this));
        music2Adapter.setOnMoreClickListener(new ListItemCallback(this));
        this.binding.rv.setAdapter(music2Adapter);
    }

    private void updateSongList(ArrayList<HashMap<String, Object>> songs) {
        // Animates the change from the old rows to the new list.
        TransitionManager.beginDelayedTransition(this.binding.rv, new AutoTransition());
        // Assigning a new list reference is why setupMusicAdapter must build a fresh adapter
        // rather than notify the old one.
        this.listmap = songs;
        setupMusicAdapter();
    }

    // Entry points used by the fragment's callback classes.
    public static void dispatchMoreClick(Music2ListFragment fragment, View view, HashMap song, int position) {
        fragment.handleMoreClick(view, song, position);
    }

    /**
     * Replaces the list reference only; the adapter is not told.
     */
    public static void setListmap(Music2ListFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void dispatchSearchError(Music2ListFragment fragment) {
        fragment.handleSearchError();
    }

    public static void dispatchSongClick(Music2ListFragment fragment, View view, HashMap song, int position) {
        fragment.handleSongClick(view, song, position);
    }

    public static ArrayList getListmap(Music2ListFragment fragment) {
        return fragment.listmap;
    }

    public static void dispatchLoadMore(Music2ListFragment fragment, String query, RefreshLayout layout) {
        fragment.searchNextPage(query, layout);
    }

    public static void dispatchSearchResponse(Music2ListFragment fragment, String response, boolean append) {
        fragment.handleSearchResponse(response, append);
    }

    public void searchSong(String query) {
        // The reset comes first so the old rows and page count are gone before page 1 is
        // requested.
        resetSearch();
        performSearch(query, 1);
        setupLoadMore(query);
    }

    public void getBangList(String rankId) {
        CardUtils.showLoading(this.context);
        // A rank is loaded in one request, so load-more is switched off until the next searchSong.
        android.support.v4.media.MediaHelper.httpGet("https://app.c.nf.migu.cn/bmw/rank/rank-info/v1.0?pageNo=0&rankId=" + rankId, null, null).enqueue(new RankListCallback(this));
        this.binding.srl.setEnableLoadMore(false);
    }

    public void getMusicList(String playlistId) {
        CardUtils.showLoading(this.context);
        // A single request asks for up to 1000 songs, and load-more is turned off because there is
        // no next page.
        android.support.v4.media.MediaHelper.httpGet("https://mobilist.kuwo.cn/list.s?type=songlist&id=" + playlistId + "&pn=0&rn=1000", null, null).enqueue(new SongListCallback(this));
        this.binding.srl.setEnableLoadMore(false);
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle bundle, FragmentMusicListBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
    }
}
