package com.app.kjrzhukkak30;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.kjrzhukkak30.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.ItemAppListBinding;
import com.app.kjrzhukkak30.utils.StorageUtils;
import com.arialyy.aria.core.Aria;
import com.google.gson.Gson;

import java.io.File;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.StandInServer;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {
    private static final String URL = "https://www.lanzoui.com/iAlpha01";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh local server serves pages and downloads for each test and is closed in tearDown.
        server = StandInServer.start();
        Robolectric.buildActivity(FirstActivity.class).setup().destroy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Builds a JSON array of n apps with ids i0 to i(n-1), names App<i>.apk and icons <i>.png. For
     * example, apps(2) gives two entries.
     */
    private static String apps(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add("{\"id\":\"i" + i + "\",\"name_all\":\"App" + i + ".apk\",\"ico\":\"" + i + ".png\",\"size\":\"1 M\",\"time\":\"t\"}");
        }
        return "[" + String.join(",", list) + "]";
    }

    /**
     * The details screen shows the "size" extra in the content view and the "time" extra in the
     * size view.
     */
    private static AppDetailsActivity open(String url, String list, int position) {
        return Robolectric.buildActivity(AppDetailsActivity.class, new Intent().putExtra("title", "Alpha Notes").putExtra("size", "1.2 M")
                .putExtra("time", "2024-03-01").putExtra("image", "img").putExtra("url", url).putExtra("list", list)
                .putExtra("position", position)).setup().get();
    }

    @Test
    public void showsAppLoadsDownloadFrameAndOpensRelatedApp() {
        AppDetailsActivity a = open(URL, apps(1), 1);
        assertEquals("Alpha Notes", a.binding.name.getText().toString());
        assertEquals("1.2 M", a.binding.content.getText().toString());
        assertEquals("2024-03-01", a.binding.size.getText().toString());
        // The web view loads the share address with its path rewritten to "fn?" followed by the
        // share id.
        Await.until(() -> "https://www.lanzoui.com/fn?iAlpha01".equals(shadowOf(a.binding.webview).getLastLoadedUrl()));
        BaseAdapter.BindingHolder row = (BaseAdapter.BindingHolder) a.binding.rv.findViewHolderForAdapterPosition(0);
        assertEquals("App0", ((ItemAppListBinding) row.binding).name.getText().toString());
        // Clicking a related app opens another details screen. Its address and icon are built from
        // the row's id and ico, and the list and position are passed on unchanged.
        row.itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.lanzoui.com/i0", next.getStringExtra("url"));
        assertEquals("App0", next.getStringExtra("title"));
        assertEquals("https://image.woozooo.com/image/ico/0.png", next.getStringExtra("image"));
        assertEquals(new Gson().fromJson(apps(1), List.class), new Gson().fromJson(next.getStringExtra("list"), List.class));
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void relatedAppsAreAtMostFiveAndFailedPageToasts() {
        // At most five related apps are shown, and an empty list shows none. A null list hides the
        // related section, and a page that fails to load shows a toast.
        assertEquals(3, open(URL, apps(3), 0).binding.rv.getAdapter().getItemCount());
        assertEquals(5, open(URL, apps(7), 0).binding.rv.getAdapter().getItemCount());
        assertEquals(0, open(URL, "[]", 0).binding.rv.getAdapter().getItemCount());
        AppDetailsActivity none = open("https://www.lanzoui.com/missing", null, 0);
        assertEquals(View.GONE, none.binding.hot.getVisibility());
        Await.until(() -> ShadowToast.showedToast("加载失败"));
    }

    @Test
    public void downloadNeedsTaskThenOffersCopyBrowserAndPage() throws Exception {
        // All-files access is granted so the download path is allowed.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        AppDetailsActivity a = open(URL, apps(1), 1);
        // A directory with the marker's name does not satisfy the task gate. Only a regular file
        // lets the download dialog open.
        File marker = new File(app.getFilesDir(), "每日任务");
        assertTrue(marker.mkdir());
        a.binding.download.performClick();
        assertEquals(TaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(marker.delete() && marker.createNewFile());
        int[] buttons = {R.id.copy, R.id.browser, R.id.open_page};
        List<Intent> started = new ArrayList<>();
        // Every dialog button dismisses the dialog. Copy starts nothing and fills the clipboard,
        // browser starts ACTION_VIEW, and page opens Web with the url and image.
        for (int id : buttons) {
            a.binding.download.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
            started.add(shadowOf(a).getNextStartedActivity());
        }
        assertNull(started.get(0));
        assertEquals(URL, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Intent.ACTION_VIEW, started.get(1).getAction());
        assertEquals(URL, started.get(1).getDataString());
        assertEquals(Web.class.getName(), started.get(2).getComponent().getClassName());
        assertEquals(URL, started.get(2).getStringExtra("url"));
        assertEquals("img", started.get(2).getStringExtra("image"));
        marker.delete();
        // At position 0 the dialog opens even without the marker file.
        AppDetailsActivity free = open(URL, apps(1), 0);
        free.binding.download.performClick();
        assertNull(shadowOf(free).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pageDownloadPassesTheTaskGateAndIsListedByDownloads() throws Exception {
        AppDetailsActivity a = open(URL, apps(1), 1);
        String url = server.url() + "/dl/alpha.apk";
        DownloadListener page = shadowOf(a.binding.webview).getDownloadListener();
        // Downloads started from the page pass the same gate. Without the marker nothing is queued
        // and TaskActivity opens instead.
        page.onDownloadStart(url, "", "", "", 0);
        assertEquals(TaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(Aria.download(a).getFirstDownloadEntity(url));
        assertTrue(new File(app.getFilesDir(), "每日任务").createNewFile());
        page.onDownloadStart(url, "", "", "", 0);
        Intent down = shadowOf(a).getNextStartedActivity();
        File dir = new File(StorageUtils.getRootPath() + "/kjrzhukkak30/软件/");
        // The file is named after the title extra plus ".apk" and saved under the app folder in
        // storage.
        assertEquals(new File(dir, "Alpha Notes.apk").getPath(), Aria.download(a).getFirstDownloadEntity(url).getFilePath());
        DownActivity d = Robolectric.buildActivity(DownActivity.class, down).setup().get();
        int rows = d.binding.list.getChildCount();
        assertTrue(((TextView) d.binding.list.getChildAt(rows - 1)).getText().toString().startsWith("Alpha Notes.apk  "));
        Aria.download(a).load(server.url() + "/dl/beta.apk").ignoreCheckPermissions().setFilePath(new File(dir, "b.apk").getPath()).create();
        // A download created while DownActivity is open appears in its list within one second of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(rows + 1, d.binding.list.getChildCount());
    }
}
