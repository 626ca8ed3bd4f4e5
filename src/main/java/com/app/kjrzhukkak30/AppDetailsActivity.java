/*
 * Shows one app's details from intent extras, fetches its page in the background, and offers its
 * download. The "list" extra, a JSON array of app maps, is parsed and seeds up to five randomly
 * chosen related apps. Tapping one of them opens this screen again with extras built from the
 * tapped map, the current url, and the same list and position. The download button checks the
 * storage permission and then opens a dialog to copy, browse or open the page. WebView downloads
 * go to startDownload, which queues an Aria task and opens DownActivity. Both paths pass
 * taskPending first.
 */
package com.app.kjrzhukkak30;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.kjrzhukkak30.adapter.AppListAdapter;
import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityAppDetailsBinding;
import com.app.kjrzhukkak30.databinding.DialogPermissionBinding;
import com.app.kjrzhukkak30.utils.CardUtils;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import network.HttpRequest;
import request.RequestHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {
    /**
     * Full app list parsed from the "list" extra in initActivity; it is passed on unchanged to
     * each related app screen.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Copies of up to five list entries, each holding only ico, name_all, id, size and time; they
     * back the related apps adapter.
     */
    private ArrayList<HashMap<String, Object>> relatedApps = new ArrayList<>();
    private boolean isFirstEvaluateJavascript = true;
    /**
     * Last URL the WebView asked to download, stored by startDownload.
     */
    private String url;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status bar text is used unless uiMode is exactly 33, which is UI_MODE_TYPE_NORMAL
        // (1) plus UI_MODE_NIGHT_YES (32).
        ImmersionBar.with(this).reset().statusBarColor(R.color.status_bar).transparentNavigationBar().fitsSystemWindows(false).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).init();
        binding.back.setOnClickListener(v -> {
            finish();
        });
        CardUtils.applyCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        CardUtils.applyCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        CardUtils.applyCardStyle(context, binding.bottom, 24, 24, 0, 0);
        initData();
        // Downloads the WebView starts skip the permission check of the download button and go
        // straight to startDownload.
        binding.webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                AppDetailsActivity.this.startDownload(url, userAgent, contentDisposition, mimeType, contentLength);
            }
        });
        binding.webview.setWebViewClient(new AppWebViewClient());
        binding.download.setOnClickListener(v -> {
            onDownloadButtonClick(v);
        });
        binding.download.setText("点击下载");
        // If the "list" extra is absent, Gson returns null for the null string, and the size call
        // below throws the NullPointerException that hides the related apps section.
        list = new Gson().fromJson(getIntent().getStringExtra("list"), new AppDetailsListType().getType());
        try {
            // Picks random entries of the list (at most five) for the related apps section
            if (list.size() < 5) {
                // With fewer than five entries every index is used exactly once, in random order;
                // the preset picks[0] is overwritten on the first pass, since slot 0 has no
                // earlier slot to clash with.
                int[] picks = new int[list.size()];
                if (picks.length > 0) picks[0] = 0;
                // Example with three entries and draws 1, 1, 0, 2: slot 0 takes 1, the second 1
                // matches slot 0 so i steps back and slot 1 is drawn again, taking 0, then slot 2
                // takes 2, giving the order 1, 0, 2.
                for (int i = 0; i < list.size(); i++) {
                    // Math.random() is below 1, so the draw is an index from 0 to size - 1.
                    int randomInt = (int) (Math.random() * list.size());
                    int j = 0;
                    while (j < i && picks[j] != randomInt) j++;
                    // A draw that an earlier slot already holds is drawn again.
                    if (j < i) i--; else picks[i] = randomInt;
                }
                // Only these five keys are copied into each new map; any other keys of the entry
                // are left out.
                for (int index = 0; index < list.size(); index++) {
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("ico", list.get(picks[index]).get("ico"));
                    dataMap.put("name_all", list.get(picks[index]).get("name_all"));
                    dataMap.put("id", list.get(picks[index]).get("id"));
                    dataMap.put("size", list.get(picks[index]).get("size"));
                    dataMap.put("time", list.get(picks[index]).get("time"));
                    relatedApps.add(dataMap);
                }
            } else {
                // With five or more entries, five distinct indices are drawn; the redraw loop can
                // finish because at least five distinct values exist.
                int[] picks = new int[5];
                picks[0] = 0;
                for (int i = 0; i < 5; i++) {
                    int randomInt = (int) (Math.random() * list.size());
                    int j = 0;
                    while (j < i && picks[j] != randomInt) j++;
                    // A draw that an earlier slot already holds is drawn again.
                    if (j < i) i--; else picks[i] = randomInt;
                }
                for (int index = 0; index < 5; index++) {
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("ico", list.get(picks[index]).get("ico"));
                    dataMap.put("name_all", list.get(picks[index]).get("name_all"));
                    dataMap.put("id", list.get(picks[index]).get("id"));
                    dataMap.put("size", list.get(picks[index]).get("size"));
                    dataMap.put("time", list.get(picks[index]).get("time"));
                    relatedApps.add(dataMap);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            binding.hot.setVisibility(View.GONE);
        }
        AppListAdapter adapter = new AppListAdapter(relatedApps);
        adapter.setOnItemClickListener((view, data, position) -> {
            onHotItemClick(view, data, position);
        });
        binding.rv.setAdapter(adapter);
    }

    /**
     * The title extra fills name, the size extra fills content, and the time extra fills size; the
     * icon loads at its original size (Glide treats Integer.MIN_VALUE as SIZE_ORIGINAL) with
     * immediate priority.
     */
    private void initData() {
        binding.name.setText(getIntent().getStringExtra("title"));
        binding.content.setText(getIntent().getStringExtra("size"));
        binding.size.setText(getIntent().getStringExtra("time"));
        MediaHelper.roundCorners(Glide.with(context).load(getIntent().getStringExtra("image")).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        HttpRequest req = new HttpRequest();
        req.url = getIntent().getStringExtra("url");
        // The page is fetched with the device's default WebView user agent; the response goes to
        // PageResponseCallback, built with code 2.
        req.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        req.execute().enqueue(new PageResponseCallback(this, 2));
    }

    /**
     * Applies the task gate and, if it passes, shows a full-width dialog offering copy, browser
     * and in-app page options for the url extra.
     */
    private void download() {
        if (taskPending()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_download, null);
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setView(view).create();
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own background
            // drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Buttons are looked up and wired once the dialog is shown.
        dialog.setOnShowListener(dialogInterface -> setupDownloadDialog(view, dialog, dialogInterface));
        dialog.show();
        // The width is set after show() so it replaces the size the window gets when shown.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

    /** The gate of every download on this screen: a library whose task is on opens the task screen until the task is done. */
    private boolean taskPending() {
        // Reads the lanzou entry at the intent's position, falling back to 0. Only when its "任务"
        // value equals "开启" does it look for the file named by config "任务标题" in the files
        // directory; a missing file or a directory of that name both block.
        if ("开启".equals(FirstActivity.lanzou.get(getIntent().getIntExtra("position", 0)).get("任务"))) if (!new File(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题")).exists() || !new File(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题")).isFile()) {
            startActivity(new Intent(context, TaskActivity.class));
            return true;
        }
        return false;
    }

    private void setupDownloadDialog(View view, AlertDialog dialog, DialogInterface dialogInterface) {
        TextView btnCopy = view.findViewById(R.id.copy);
        TextView btnBrowser = view.findViewById(R.id.browser);
        TextView btnOpenPage = view.findViewById(R.id.open_page);
        btnCopy.setOnClickListener(v -> copyLinkOnClick(dialog, v));
        btnBrowser.setOnClickListener(v -> openLinkInBrowser(dialog, v));
        btnOpenPage.setOnClickListener(v -> onOpenPageClick(dialog, v));
    }

    /**
     * Puts the url extra, not the WebView download url, on the clipboard as plain text.
     */
    private void copyLinkOnClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("clipboard", getIntent().getStringExtra("url")));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void openLinkInBrowser(AlertDialog dialog, View v) {
        dialog.dismiss();
        // ACTION_VIEW on the parsed url lets the system choose an app; startActivity throws
        // ActivityNotFoundException when none handles it.
        Uri uri = Uri.parse(getIntent().getStringExtra("url"));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    private void onOpenPageClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(this, Web.class);
        intent.putExtra("url", getIntent().getStringExtra("url"));
        intent.putExtra("image", getIntent().getStringExtra("image"));
        startActivity(intent);
    }

    /**
     * Explains the storage permission; the grant button starts the request, and the cancel button
     * only closes the dialog.
     */
    private void showPermissionDialog() {
        DialogPermissionBinding dialogPermissionBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(dialogPermissionBinding.getRoot()).create();
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.animation);
        dialogPermissionBinding.lottie.setAnimation("file.json");
        dialogPermissionBinding.title.setText("储存权限");
        dialogPermissionBinding.subTitle.setText("软件需要申请 \"手机储存\" 权限后，才能够正常使用，此权限用于保存文件与文件操作等");
        dialogPermissionBinding.button1.setText("取消");
        dialogPermissionBinding.button2.setText("授权");
        dialogPermissionBinding.button1.setOnClickListener(v -> cancelDialog(dialog, v));
        dialogPermissionBinding.button2.setOnClickListener(v -> requestStoragePermission(dialog, v));
    }

    private static void cancelDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void requestStoragePermission(AlertDialog dialog, View v) {
        // Asks for MANAGE_EXTERNAL_STORAGE; the outcome goes to RequestHelper, built with code 2,
        // this activity and the dialog.
        PermissionRequester request = new PermissionRequester(this);
        request.addPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        request.requestPermissions(new RequestHelper(2, this, dialog));
    }

    /**
     * Remembers the url, closes any loading dialog, applies the task gate, then queues an Aria
     * task and opens DownActivity.
     */
    private void startDownload(String downloadUrl, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        url = downloadUrl;
        // Any exception from the dismiss call is printed, and the download goes on.
        try {
            CardUtils.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (taskPending()) {
            return;
        }
        // Files go to the download root, then the R.string.ast folder, then "软件"; mkdirs creates
        // any folder that is missing.
        String folder = CardUtils.getDownloadRoot() + "/" + getString(R.string.ast) + "/软件/";
        new File(folder).mkdirs();
        // The apk is named after the title in the header, and the image extra goes with the task
        // as its extend field; Aria's permission and occupied-path checks are skipped.
        Aria.download(context).load(downloadUrl).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(getIntent().getStringExtra("image")).setFilePath(folder + binding.name.getText() + ".apk").create();
        startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Only this button path checks the permission; once it is granted, download() still applies
     * the task gate.
     */
    private void onDownloadButtonClick(View view) {
        // Downloads are saved to shared storage, so the storage permission is asked for first.
        if (!PermissionRequester.hasPermissions(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            showPermissionDialog();
            return;
        }
        download();
    }

    /**
     * Opens this screen again for a tapped related app, with the same extras this screen reads.
     */
    private void onHotItemClick(View view, HashMap data, int position) {
        Intent intent = new Intent(context, AppDetailsActivity.class);
        intent.putExtra("title", String.valueOf(data.get("name_all")).replace(".apk", ""));
        intent.putExtra("size", String.valueOf(data.get("size")));
        intent.putExtra("time", String.valueOf(data.get("time")));
        intent.putExtra("image", "https://image.woozooo.com/image/ico/".concat(String.valueOf(data.get("ico"))));
        intent.putExtra("url", "http" + CardUtils.substringBetween(getIntent().getStringExtra("url"), "http", ".com/") + ".com/" + relatedApps.get(position).get("id"));
        // Passing the whole list and the same position lets the next screen pick its own related
        // apps and read the same lanzou entry in taskPending.
        intent.putExtra("list", new Gson().toJson(list));
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        startActivity(intent);
    }
}
