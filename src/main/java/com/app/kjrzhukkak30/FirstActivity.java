package com.app.kjrzhukkak30;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.helper.widget.KindRunnable;
import androidx.fragment.app.Fragment;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityFirstBinding;
import com.app.lanzou.fragment.GameFragment;
import com.app.lanzou.fragment.HlxAppFragment;
import com.app.lanzou.fragment.HlxSqAppFragment;
import com.app.lanzou.fragment.MusicOneFragment;
import com.app.lanzou.fragment.MusicTwoFragment;
import com.app.lanzou.fragment.SniffAudioFragment;
import com.app.lanzou.fragment.VxatAppFragment;
import com.app.lanzou.fragment.WallFragment;
import com.app.lanzou.fragment.WebFragment;
import com.app.music.activity.MusicActivity;
import com.app.music2.activity.Music2Activity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The launcher. It loads the settings (assets/config.json) into config, lanzou and atlas_api,
 * counts down on its skip button once a second, and then shows the menu of the app's screens.
 */
public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
    /** The settings: the task ("任务标题", "任务内容", "任务链接"), the notice, the home page and the APIs of the screens. */
    public static HashMap<String, Object> config = new HashMap<>();
    /** The lanzou app libraries: "名称", "线路" (its routes), "置顶" (pinned rows) and "任务" ("开启" when a download needs the task done). */
    public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
    /** The atlas APIs: "名称", "网址", "请求方式", "请求头" and "请求参数" (JSON texts, "链接" stands for the shared link). */
    public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();

    /**
     * Seconds left on the skip button; it starts at 4 and is changed through setCountdown.
     */
    private int countdown = 4;
    private Timer timer;
    /**
     * Set once by onCountdownFinished. Ticks that still arrive after that do nothing, and the menu
     * is never built twice.
     */
    private boolean finished;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Settings load before anything reads config. A missing or unreadable file throws and
        // stops the launcher.
        loadConfig();
        // Checked first because String.valueOf would otherwise show the text "null".
        if (config.get("公告") != null) {
            binding.notice.setText(String.valueOf(config.get("公告")));
        }
        binding.materialbutton1.setOnClickListener(v -> {
            // timer is set below before any click can run, since both happen on the UI thread. A
            // tick that is already posted is stopped by the finished check.
            timer.cancel();
            onCountdownFinished(this);
        });
        timer = new Timer();
        // The first tick comes after one second and then once a second, on the timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick moves to the UI thread, because the views and finished are only
                // touched there.
                runOnUiThread(() -> {
                    if (!finished) {
                        new KindRunnable(1, new FirstActivityHolder(FirstActivity.this)).run();
                    }
                });
            }
        }, 1000, 1000);
    }

    /** The layout of assets/config.json. */
    private static class Settings {
        HashMap<String, Object> config;
        ArrayList<HashMap<String, Object>> lanzou;
        ArrayList<HashMap<String, Object>> atlas_api;
    }

    private void loadConfig() {
        try (Reader reader = new InputStreamReader(getAssets().open("config.json"), StandardCharsets.UTF_8)) {
            // Keys missing from the file leave the matching field null, and that null replaces the
            // empty default.
            Settings settings = new Gson().fromJson(reader, Settings.class);
            config = settings.config;
            lanzou = settings.lanzou;
            atlas_api = settings.atlas_api;
        } catch (IOException e) {
            // Rethrown unchecked so that a missing asset fails at startup instead of running with
            // empty settings.
            throw new IllegalStateException("assets/config.json", e);
        }
    }

    public static int getCountdown(FirstActivity activity) {
        return activity.countdown;
    }

    public static void setCountdown(FirstActivity activity, int countdown) {
        activity.countdown = countdown;
    }

    public static Timer getTimer(FirstActivity activity) {
        return activity.timer;
    }

    /** Ends the splash (once, whether by the skip button or the last tick) and shows the menu. */
    public static void onCountdownFinished(FirstActivity activity) {
        if (activity.finished) {
            return;
        }
        activity.finished = true;
        activity.binding.splash.setVisibility(View.GONE);
        activity.binding.materialbutton1.setVisibility(View.GONE);
        activity.binding.scroll.setVisibility(View.VISIBLE);
        activity.buildMenu();
    }

    private void buildMenu() {
        // Library entries come first, then atlas APIs, then the fixed screens. The index is passed
        // as "position" so the target screen can look the entry up again.
        for (int i = 0; i < lanzou.size(); i++) {
            // The lambda needs an effectively final copy because i changes.
            int position = i;
            addEntry(String.valueOf(lanzou.get(i).get("名称")), v -> startActivity(new Intent(this, LanzouFolderActivity.class).putExtra("position", position)));
        }
        for (int i = 0; i < atlas_api.size(); i++) {
            int position = i;
            addEntry(String.valueOf(atlas_api.get(i).get("名称")), v -> askLink(position));
        }
        // A missing "主页" entry is passed as the text "null".
        addEntry("浏览器", v -> startActivity(new Intent(this, BrowserActivity.class).putExtra("url", String.valueOf(config.get("主页")))));
        addEntry("新闻", v -> startActivity(new Intent(this, NewsActivity.class)));
        addEntry("游戏搜索", v -> startActivity(new Intent(this, GameSearchActivity.class)));
        addEntry("短视频", v -> startActivity(new Intent(this, ShortVideoActivity.class)));
        addEntry("随机美女视频", v -> startActivity(new Intent(this, RandomBeautiesActivity.class)));
        addEntry("下载管理", v -> startActivity(new Intent(this, DownActivity.class)));
        addEntry("任务", v -> startActivity(new Intent(this, TaskActivity.class)));
        addEntry("音乐", v -> startActivity(new Intent(this, MusicActivity.class)));
        addEntry("音乐2", v -> startActivity(new Intent(this, Music2Activity.class)));
        addEntry("酷狗播放器", v -> startActivity(playerIntent(MusicKgActivity.class)));
        addEntry("播放器（备用）", v -> startActivity(playerIntent(MusicKgActivity_tmp.class)));
        addEntry("网易云播放器", v -> startActivity(playerIntent(MusicNetEaseActivity.class)));
        addEntry("壁纸", v -> showFragment(new WallFragment()));
        addEntry("葫芦侠软件", v -> showFragment(new HlxAppFragment()));
        addEntry("葫芦侠社区", v -> showFragment(new HlxSqAppFragment()));
        addEntry("音乐一", v -> showFragment(new MusicOneFragment()));
        addEntry("音乐二", v -> showFragment(new MusicTwoFragment()));
        addEntry("VX软件", v -> showFragment(new VxatAppFragment()));
        addEntry("游戏", v -> showFragment(new GameFragment()));
        addEntry("网页", v -> showFragment(withUrl(new WebFragment())));
        addEntry("音频嗅探", v -> showFragment(withUrl(new SniffAudioFragment())));
    }

    /** A player screen for the sample song ("试听歌曲", with its lyrics "试听歌词"). */
    private Intent playerIntent(Class<?> screen) {
        // A missing song or lyrics entry is passed as the text "null".
        return new Intent(this, screen).putExtra("url", String.valueOf(config.get("试听歌曲"))).putExtra("lrc", String.valueOf(config.get("试听歌词")));
    }

    /** The fragment with the home page ("主页") as its "url" argument. */
    private static Fragment withUrl(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString("url", String.valueOf(config.get("主页")));
        fragment.setArguments(args);
        return fragment;
    }

    private void addEntry(String label, View.OnClickListener listener) {
        MaterialButton button = new MaterialButton(this);
        button.setText(label);
        button.setOnClickListener(listener);
        binding.menu.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Asks for the shared link of an atlas and opens it with the API at position. */
    private void askLink(int position) {
        EditText input = new EditText(this);
        input.setHint("粘贴分享链接");
        // The link is read when 解析 is pressed, not when the dialog opens, so an empty field is
        // passed as an empty url.
        new MaterialAlertDialogBuilder(this).setTitle(String.valueOf(atlas_api.get(position).get("名称"))).setView(input)
                .setPositiveButton("解析", (dialog, which) -> startActivity(new Intent(this, AtlasActivity.class)
                        .putExtra("url", input.getText().toString()).putExtra("position", position)))
                .setNegativeButton("取消", null).show();
    }

    /** Shows a fragment screen over the menu; back closes it. */
    private void showFragment(Fragment fragment) {
        binding.container.setVisibility(View.VISIBLE);
        // replace keeps at most one fragment in the container. No back stack entry is added, so
        // onBackPressed has to remove it itself.
        getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // An open fragment is closed first; back leaves the launcher only when none is shown.
        Fragment shown = getSupportFragmentManager().findFragmentById(binding.container.getId());
        if (shown != null) {
            getSupportFragmentManager().beginTransaction().remove(shown).commit();
            binding.container.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that no further ticks are posted to a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }
}
