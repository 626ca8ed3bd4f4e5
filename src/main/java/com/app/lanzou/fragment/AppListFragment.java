/*
 * Shows the files of a share page as a pull-to-refresh list, with pinned rows on top, folders next
 * and files last, loaded from one of several selectable routes. A refresh clears the list and
 * fetches the route page. It then pulls the request parameters and folder blocks out of that
 * page's script and HTML, posts the parameters to the host's filemoreajax.php, and shows the JSON
 * 'text' array through a new adapter. Loading more raises the page number, fetches the route page
 * again, posts the same parameters with the new page and appends the returned rows. Every step
 * shares the parameter fields and listmap, so a load-more needs a refresh to have filled them
 * first; with no page number yet it takes the load-error path.
 */
package com.app.lanzou.fragment;

import static com.app.lanzou.utils.CardUtils.extractBetween;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.kjrzhukkak30.AppDetailsActivity;
import com.app.kjrzhukkak30.LanzouFolderActivity;
import com.app.lanzou.adapter.AppListAdapter;
import com.app.lanzou.base.BaseFragment;
import com.app.kjrzhukkak30.databinding.FragmentAppListBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import httpclient.HttpRequest;
import httpclient.RequestBuilder;
import network.RequestFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Index into urlList of the route that every request uses. It starts at the first route and
     * only the route dialog changes it.
     */
    private int currentUrlIndex = 0;
    /**
     * Request code passed when the details screen is started for a result.
     */
    private static final int REQUEST_CODE_APP_DETAILS = 1001;
    private static final int TRANSITION_DURATION = 400;//过渡时间

    // 存储页面返回的参数
    private String lx;
    private String fid;
    private String uid;
    private String t;
    private String k;
    private String up;
    private String rep;
    /**
     * Page number sent to filemoreajax.php, kept as text. Load-more adds one before sending, and
     * handleLoadFailure takes one away when no rows come.
     */
    private String pg;

    /**
     * Values of lx, fid and uid saved while the btnTmp toggle has replaced them, so the second
     * press can put them back.
     */
    private String tmpLx;
    private String tmpFid;
    private String tmpUid;
    /**
     * True while the replacement values are in place.
     */
    private boolean isTest = false;
    private boolean shouldRefreshOnResume = false;

    /**
     * Rows the adapter shows, in order: the pinned rows, then folders, then every page of files.
     * It is cleared and rebuilt on each refresh.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> folderList = new ArrayList<>();
    /**
     * Rows of the first file page only. Load-more pages go to listmap and not here, so the details
     * screen gets just this page.
     */
    private ArrayList<HashMap<String, Object>> appList = new ArrayList<>();

    private ArrayList<String> urlList;
    private int position;
    private ArrayList<HashMap<String, Object>> appTopList;
    /**
     * When true, refresh and load-more skip the network and go straight to their error paths.
     */
    private static boolean simulateNoNetwork = false;

    /**
     * The form the system uses when it recreates the fragment; onCreate takes the routes, position
     * and pinned rows back from the arguments.
     */
    public AppListFragment() {
    }

    /**
     * Keeps the routes, this fragment's position and the pinned rows both in fields and in the
     * arguments bundle, so onCreate finds the same values after the system recreates the fragment
     * with the empty constructor.
     */
    public AppListFragment(ArrayList<String> urlList, int position, ArrayList<HashMap<String, Object>> appTopList) {
        this.urlList = urlList;
        this.position = position;
        this.appTopList = appTopList;
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("urlList", urlList);
        arguments.putInt("position", position);
        arguments.putSerializable("appTopList", appTopList);
        setArguments(arguments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments on every creation, which covers both constructors.
        urlList = requireArguments().getStringArrayList("urlList");
        position = requireArguments().getInt("position");
        appTopList = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("appTopList");
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity mActivity) {
        setupRefreshLayout();
        setupSwitchRouteButton();
        Log.d("XLog:AppListFragment", "onInitView");
        // btnTmp swaps lx, fid and uid for fixed values and saves the old ones, and the next press
        // restores them. Nothing is reloaded here, so only later requests see the change.
        binding.btnTmp.setOnClickListener(v -> {
            if (isTest) {
                lx = tmpLx;
                fid = tmpFid;
                uid = tmpUid;
                isTest = false;
            } else {
                tmpLx = lx;
                tmpFid = fid;
                tmpUid = uid;
                lx = "ss";
                fid = "0";
                uid = "ss";
                isTest = true;
            }
        });
    }

    @Override
    public void lazyLoad() {
        // Loading starts through the refresh layout, so its listener runs makeHttpRequest and the
        // header shows progress.
        binding.srl.autoRefresh();
    }

    private void setupRefreshLayout() {
        // A very large cache keeps nearly every off-screen row view instead of rebinding it.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新时重新请求数据
            makeHttpRequest(urlList.get(currentUrlIndex));
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            loadMoreItems();
        });
    }

    private void setupSwitchRouteButton() {
        binding.sx.setOnClickListener(v -> {
            showRouteSelectionDialog(currentUrlIndex);
        });
    }


    /**
     * Lists one entry per route, labelled by its one-based number, with the current route
     * pre-checked. Tapping outside cannot dismiss the dialog.
     */
    private void showRouteSelectionDialog(int preCheckedPosition) {
        String[] items = new String[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            items[i] = "线路" + (i + 1);
        }

        new MaterialAlertDialogBuilder(context)
                .setTitle("选择通道")
                .setSingleChoiceItems(items, preCheckedPosition, null)
                .setPositiveButton("确定", (dialog, whichButton) -> {
                    AlertDialog alertDialog = (AlertDialog) dialog;
                    // The checked row is read from the list view when OK is pressed, since no item
                    // listener is set.
                    int selectedPosition = alertDialog.getListView().getCheckedItemPosition();
                    // 确保有选中项
                    if (selectedPosition != AdapterView.INVALID_POSITION) {
                        // The new route applies to every later request, and autoRefresh reloads
                        // the list from it at once.
                        currentUrlIndex = selectedPosition;
                        binding.srl.autoRefresh();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    public void makeHttpRequest(String url) {
        // Lists are reset before the request, so a failed refresh leaves only the pinned rows.
        resetLists();
        if (simulateNoNetwork) {
            handleRequestError();
        }else {
            try {
                HttpRequest request = new HttpRequest();
                request.url = urlList.get(currentUrlIndex);
                request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));
                // Tag 0 marks the route page stage; fetchMoreData sends tag 1 for the JSON stage.
                request.execute().enqueue(new PageCallback(0,this));
            } catch (Exception e) {
                // Any failure while building or sending the request ends the refresh as failed and
                // shows the switchRoute view.
                handleRequestError();
            }
        }
    }
    private void resetLists() {
        listmap.clear();
        appList.clear();
        folderList.clear();
        // Pinned rows go in first, so folders and files added later follow them.
        listmap.addAll(appTopList);
    }

    public void processMainResponse(String response) {
        try {
            // 确保fragment已附加
            requireContext();
            // Only the script text from the file() function up to the first 隐藏 is searched for the
            // request parameters.
            String parseText = extractBetween(response, "function file(){", "隐藏");
            extractRequestParams(parseText, response);
            processFolderData(response);
            fetchMoreData();
        } catch (Exception e) {
            handleRequestError();
        }
    }

    /**
     * Pulls the eight filemoreajax.php parameters out of the page script. lx, fid, uid, rep and up
     * are literal values in the parameter object. pg, t and k hold a variable name there, so the
     * name is read first and its value is then found in the whole response. For example, if the
     * object holds 'pg':n, pg becomes the text between 'n =' and the next ';'.
     */
    private void extractRequestParams(String parseText, String response) {
        lx = extractBetween(parseText, "'lx':", ",");
        fid = extractBetween(parseText, "'fid':", ",");
        uid = extractBetween(parseText, "'uid':'", "',");
        pg = extractBetween(response, extractBetween(parseText, "'pg':", ",") + " =", ";");
        rep = extractBetween(parseText, "'rep':'", "',");
        t = extractBetween(response, extractBetween(parseText, "'t':", ",") + " = '", "'");
        k = extractBetween(response, extractBetween(parseText, "'k':", ",") + " = '", "'");
        up = extractBetween(parseText, "'up':", ",");
    }

    /**
     * Adds one row per folder block when the page has any. Each folder row gets its icon, name and
     * link id from its block, plus a fixed time text containing 文件夹, which handleItemClick uses to
     * tell folders apart.
     */
    private void processFolderData(String response) {
        if (response.contains("<div class=\"mbx mbxfolder\">")) {
            String folder = extractBetween(response, "<div class=\"mbx mbxfolder\">", "");
            // Each piece left after splitting on the block marker holds one folder.
            String[] folders = folder.split("<div class=\"mbx mbxfolder\">");
            if (folders.length > 0) {
                for (String s : folders) {
                    HashMap<String, Object> folderRow = new HashMap<>();
                    folderRow.put("ico", extractBetween(s, "background:url(", ")"));
                    folderRow.put("name_all", extractBetween(s, "<div class=\"filename\">", "<div"));
                    folderRow.put("id", extractBetween(s, "<a href=\"", "\""));
                    folderRow.put("time", "点击查看文件夹详情");
                    folderList.add(folderRow);
                }
                // Folders join listmap after the pinned rows and before any files.
                listmap.addAll(folderList);
            }
        }
    }

    /**
     * Posts the extracted parameters to filemoreajax.php on the current route's host; the reply
     * comes back through PageCallback with tag 1.
     */
    private void fetchMoreData() {
        RequestBuilder request = RequestFactory.createRequest();
        // The route's text between 'http' and '.com/' is wrapped back in those markers, which
        // keeps the scheme and host, and the ajax path replaces the rest.
        request.url = "http" + extractBetween(urlList.get(currentUrlIndex), "http", ".com/") + ".com/filemoreajax.php";
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.addParam("lx", lx);
        request.addParam("fid", fid);
        request.addParam("uid", uid);
        request.addParam("pg", pg);
        request.addParam("rep", rep);
        request.addParam("t", t);
        request.addParam("k", k);
        request.addParam("up", up);
        request.execute().enqueue(new PageCallback(1,this));
    }

    /**
     * Shows the first file page: marks the refresh done, hides switchRoute, shows the list and
     * reads the 'text' field of the JSON reply as rows.
     */
    public void processMoreData(String data) {
        try {
            binding.srl.finishRefresh(true);
            binding.switchRoute.setVisibility(View.INVISIBLE);
            binding.rv.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // 'text' is turned back into JSON and parsed again to get a typed list of maps. If it
            // is not an array, Gson throws JsonSyntaxException; if it is missing, the list is null
            // and addAll throws. Either way the error path runs.
            ArrayList<HashMap<String, Object>> array = new Gson().fromJson(new Gson().toJson(map.get("text")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            appList = array;
            listmap.addAll(appList);
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition().setDuration(TRANSITION_DURATION));
            // A new adapter is set on each refresh, bound to the same listmap.
            setupAppListAdapter();
        } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
            handleRequestError();
        }
    }

    /**
     * On a failed refresh the switchRoute view replaces the list, and the refresh header ends as
     * failed.
     */
    private void handleRequestError() {
        binding.srl.finishRefresh(false);
        binding.switchRoute.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.INVISIBLE);
    }

    /**
     * First of two load-more requests: it fetches the current route page again, tagged 0.
     * processLoadMoreResponse then sends the second request, tagged 1, with the new page number.
     */
    private void loadMoreItems() {
        if(simulateNoNetwork){
            handleLoadError();
        }else {
            String oldUrl = urlList.get(currentUrlIndex);
            Log.e("XLog:loadMoreItems", oldUrl);
            try {
                // The page number goes up before the request is sent; handleLoadFailure rolls it
                // back when that page does not come. A non-numeric pg, such as an empty value when
                // parsing failed, ends the load-more as failed and takes the load-error path.
                pg = String.valueOf(Integer.parseInt(pg) + 1);
                HttpRequest request = new HttpRequest();
                request.url = urlList.get(currentUrlIndex);
                request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));
                request.execute().enqueue(new AppListResponseCallback(this,oldUrl, 0));
            } catch (NumberFormatException e) {
                binding.srl.finishLoadMore(false);
                handleLoadError();
            }
        }
    }

    /**
     * Load error view: shows switchRoute and hides the list, without ending the load-more
     * animation itself.
     */
    private void handleLoadError() {
        binding.switchRoute.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes the page increment from loadMoreItems, so the next try asks for the same page again.
     * For example, if page 3 was sent and failed, pg goes back to 2, and the next load-more sends
     * 3 again.
     */
    private void handleLoadFailure() {
        pg = String.valueOf(Integer.parseInt(pg) - 1);
        binding.srl.finishLoadMore(false);
    }

    /**
     * A numeric 'text' of 0 means there are no further rows; it ends the load-more as failed and
     * rolls the page back.
     */
    public void processLoadMoreData(String data) {
        try {
            HashMap<String, Object> map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            Object text = map.get("text");
            // Gson reads a bare number into an Object map value as a Number, so the check goes
            // through Number rather than one fixed type.
            if (text instanceof Number && ((Number) text).intValue() == 0) {
                handleLoadFailure();
            } else {
                binding.srl.finishLoadMore(true);
                ArrayList<HashMap<String, Object>> array = new Gson().fromJson(new Gson().toJson(map.get("text")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(TRANSITION_DURATION));
                listmap.addAll(array);
                // The new rows are the last array.size() entries of listmap. For example, with 30
                // rows already shown and 10 added, the inserted range starts at 30 and covers 10
                // rows.
                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - array.size(), array.size());
            }
        } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
            // Bad JSON, a missing list, or an adapter not yet set by a refresh all end here, which
            // rolls pg back.
            handleLoadFailure();
        }
    }

    /**
     * Second load-more stage: posts the parameters saved by the last refresh to filemoreajax.php,
     * with the page number already raised in loadMoreItems. The reply comes back tagged 1.
     */
    public void processLoadMoreResponse(String response) {
        try {
            // 确保fragment已附加
            requireContext();
            String parseText = extractBetween(response, "function file(){", "隐藏");
            String url = "http" + extractBetween(urlList.get(currentUrlIndex), "http", ".com/") + ".com/filemoreajax.php";
            RequestBuilder request = RequestFactory.createRequest();
            request.url = url;
            request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            request.addParam("lx", lx);
            request.addParam("fid", fid);
            request.addParam("uid", uid);
            request.addParam("pg", pg);
            request.addParam("rep", rep);
            request.addParam("t", t);
            request.addParam("k", k);
            request.addParam("up", up);
            request.execute().enqueue(new AppListResponseCallback(this,url, 1));
        } catch (Exception e) {
            // On any failure the page increment is undone and the load error view is shown.
            handleLoadFailure();
            handleLoadError();
        }
    }

    private void setupAppListAdapter() {
        // The adapter holds listmap itself, so rows appended later appear once the adapter is
        // notified.
        AppListAdapter adapter = new AppListAdapter(listmap);
        adapter.setOnItemClickListener((view, item, rowPosition) -> {
            handleItemClick(item, rowPosition);
        });
        binding.rv.setAdapter(adapter);
    }

    /**
     * Picks the action from the row's fields. Folder rows carry a time containing 文件夹. Rows
     * without a size, which String.valueOf turns into "null", are links. Every other row is a file
     * with a details screen.
     */
    private void handleItemClick(HashMap<String, Object> item, int rowPosition) {
        if (String.valueOf(item.get("time")).contains("文件夹")) {
           openFolderDetails(item);
        } else if (String.valueOf(item.get("size")).equals("null")) {
            openExternalLink(item);
        } else {
            openAppDetails(item, rowPosition);
        }
    }

    private void openFolderDetails(HashMap<String, Object> item) {
        Intent intent = new Intent(requireContext(), LanzouFolderActivity.class);
        // The folder screen gets the route host plus the folder's link id as its URL.
        intent.putExtra("url", "http" + extractBetween(urlList.get(currentUrlIndex), "http", ".com/") + ".com/" + item.get("id"));
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void openAppDetails(HashMap<String, Object> item, int rowPosition) {
        Intent intent = new Intent(requireContext(), AppDetailsActivity.class);
        intent.putExtra("title", String.valueOf(item.get("name_all")).replace(".apk", ""));
        intent.putExtra("size", String.valueOf(item.get("size")));
        intent.putExtra("time", String.valueOf(item.get("time")));
        intent.putExtra("image", "https://image.woozooo.com/image/ico/" + item.get("ico"));
        // The id is read from listmap at rowPosition, which matches the tapped item because the
        // adapter is built on listmap.
        intent.putExtra("url", "http" + extractBetween(urlList.get(currentUrlIndex), "http", ".com/") + ".com/" + listmap.get(rowPosition).get("id"));
        // list carries appList, the first file page only, as JSON.
        intent.putExtra("list", new Gson().toJson(appList));
        intent.putExtra("position", position);
        shouldRefreshOnResume = false;
        startActivityForResult(intent, REQUEST_CODE_APP_DETAILS);
    }

    private void openExternalLink(HashMap<String, Object> item) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A missing url becomes the text "null"; if no activity can be started for the link,
            // the error view is shown.
            intent.setData(Uri.parse(String.valueOf(item.get("url"))));
            startActivity(intent);
        } catch (Exception e) {
            handleRequestError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("XLog:AppListFragment", "onResume");

    }

    public void triggerRefresh() {
        // Refreshes only while binding is set; otherwise the call does nothing.
        if (binding != null) {
            shouldRefreshOnResume = true;
            binding.srl.autoRefresh();
        }
    }

    // The static forms that AppListCallbacks, AppListResponseCallback and PageCallback call; each
    // does its work through the instance method of the same step.

    static void handleItemClick(AppListFragment fragment, View view, HashMap<String, Object> item, int position) {
        fragment.handleItemClick(item, position);
    }

    static void refreshItems(AppListFragment fragment, RefreshLayout refreshLayout) {
        // Always reloads from the current route.
        fragment.makeHttpRequest(fragment.urlList.get(fragment.currentUrlIndex));
    }

    static void loadMoreItems(AppListFragment fragment, RefreshLayout refreshLayout) {
        fragment.loadMoreItems();
    }

    /** The share page fetched again for a further page of files. */
    static void appendItems(AppListFragment fragment, String response) {
        fragment.processLoadMoreResponse(response);
    }

    /** The further page of files itself. */
    static void showItems(AppListFragment fragment, String response) {
        fragment.processLoadMoreData(response);
    }

    /**
     * Ends a failed load-more: rolls pg back, ends the load-more animation as failed and shows the
     * load error view.
     */
    static void finishLoading(AppListFragment fragment) {
        fragment.handleLoadFailure();
        fragment.handleLoadError();
    }

    static void handleRequestError(AppListFragment fragment) {
        fragment.handleRequestError();
    }

}
