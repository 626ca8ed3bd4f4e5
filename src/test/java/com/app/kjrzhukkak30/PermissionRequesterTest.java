package com.app.kjrzhukkak30;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ClipboardManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.DownloadListener;

import androidx.appcompat.app.AlertDialog;

import com.app.kjrzhukkak30.utils.StorageUtils;
import com.arialyy.aria.core.Aria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.*;

import accessibility.*;
import baseurls.ServiceUrl;
import permissions.*;
import snackbar.*;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    static final String CAMERA = "android.permission.CAMERA";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper clock, running posted work that falls due within ms.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Clicks item which in the latest dialog's list.
     */
    private static void pick(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, 0);
    }

    @Test
    public void browserDownloadLinkMenu() {
        BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("url", "http://localhost:1/")).setup().get();
        DownloadListener listener = shadowOf(a.binding.webview).getDownloadListener();
        String url = "http://localhost:1/dl";
        // Each download start opens a menu: item 0 copies the link, item 2 opens it with
        // ACTION_VIEW, item 1 queues a download.
        listener.onDownloadStart(url, "", null, null, 0);
        pick(0);
        assertEquals(url, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        listener.onDownloadStart(url, "", null, null, 0);
        pick(2);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(url), open.getData());
        File dir = new File(StorageUtils.getRootPath() + "/" + a.getString(R.string.ast) + "/软件/");
        // The guessed name is decoded and cut after its last '/', so it stays inside the folder.
        listener.onDownloadStart(url, "", "attachment; filename=\"..%2Fmy%20app.apk\"", null, 0);
        pick(1);
        assertEquals(DownActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // "..%2Fmy%20app.apk" decodes to "../my app.apk", and cutting at the last '/' leaves "my
        // app.apk".
        assertEquals(new File(dir, "my app.apk").getPath(), Aria.download(a).getFirstDownloadEntity(url).getFilePath());
        // A name taken from the link is decoded already: its '%' stays.
        String named = "http://localhost:1/100%25.apk";
        listener.onDownloadStart(named, "", null, null, 0);
        pick(1);
        assertEquals(new File(dir, "100%.apk").getPath(), Aria.download(a).getFirstDownloadEntity(named).getFilePath());
    }

    @Test
    public void detailsScreenAsksForStoragePermission() {
        // isExternalStorageManager() needs an external dir and, in mode default, reads the permission.
        ShadowEnvironment.addExternalDir("sdcard");
        // With MODE_DEFAULT, the check falls back to whether the permission is granted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        AppDetailsActivity a = Robolectric.buildActivity(AppDetailsActivity.class, new Intent().putExtra("url", "http://localhost:1/")).setup().get();
        a.binding.download.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button2).performClick();
        // Lets the permission fragment get attached before it is looked up.
        idle(0);
        Fragment fragment = a.getFragmentManager().getFragments().stream().filter(f -> f instanceof PermissionRequestFragment).findFirst().get();
        // The grant must come before the result is delivered, so the result is seen as granted.
        shadowOf(app).grantPermissions(MANAGE);
        fragment.onActivityResult(1025, Activity.RESULT_OK, null);
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.showedToast("授权成功"));
    }

    @Test
    public void permissionRequestRules() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> got = new ArrayList<>();
        PermissionResultCallback cb = (list, all) -> {
            got.add(list);
            got.add(all);
        };
        shadowOf(app).grantPermissions(CAMERA);
        PermissionRequester granted = new PermissionRequester(new ContextWrapper(a));
        // Duplicates and an empty call add nothing, so the callback gets one CAMERA.
        granted.addPermissions(CAMERA);
        granted.addPermissions(CAMERA);
        granted.addPermissions();
        granted.requestPermissions(cb);
        assertEquals(List.of(List.of(CAMERA), true), got);
        // All permissions are already granted, so the callback runs without adding a request
        // fragment.
        assertTrue(a.getFragmentManager().getFragments().isEmpty());

        PermissionRequester noActivity = new PermissionRequester(app);
        noActivity.addPermissions(CAMERA);
        // Without the debug flag, a request from a non-Activity context is dropped silently. With
        // the flag, it throws.
        noActivity.requestPermissions(cb);
        noActivity.quaternary = true;
        assertThrows(IllegalArgumentException.class, () -> noActivity.requestPermissions(cb));
        PermissionRequester empty = new PermissionRequester(a);
        // An empty request behaves the same way.
        empty.requestPermissions(cb);
        empty.quaternary = true;
        assertThrows(IllegalArgumentException.class, () -> empty.requestPermissions(cb));
        PermissionRequester both = new PermissionRequester(a);
        both.addPermissions(MANAGE, "android.permission.READ_EXTERNAL_STORAGE");
        // Asking for MANAGE_EXTERNAL_STORAGE together with READ_EXTERNAL_STORAGE throws even
        // without the debug flag.
        assertThrows(IllegalArgumentException.class, () -> both.requestPermissions(cb));
        // Debug mode checks the request against the manifest.
        PermissionRequester undeclared = new PermissionRequester(a);
        undeclared.addPermissions(CAMERA);
        undeclared.quaternary = true;
        assertThrows(IllegalStateException.class, () -> undeclared.requestPermissions(cb));
        // With the debug flag, a finished Activity throws.
        a.finish();
        granted.quaternary = true;
        assertThrows(IllegalStateException.class, () -> granted.requestPermissions(cb));
        // Only the first request ever reached the callback.
        assertEquals(2, got.size());
    }

    private static SnackbarListener bar() {
        return new SnackbarListener(new TransientBar(new View(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void snackbarShownThenTimesOut() {
        PermissionRequester sm = PermissionRequester.getInstance();
        SnackbarListener listener = bar();
        // Starts hidden so that showing has to make the view visible.
        listener.bar.view.setVisibility(View.GONE);
        SnackbarEntry entry = new SnackbarEntry(-1, listener);
        // quaternary holds the next entry, and showNextSnackbar makes it current.
        sm.quaternary = entry;
        sm.showNextSnackbar();
        idle(0);
        assertEquals(View.VISIBLE, listener.bar.view.getVisibility());
        assertTrue(sm.isCurrentSnackbar(listener));
        assertFalse(sm.isCurrentSnackbar(bar()));
        // Duration -1 times out after 1500 ms. Pausing at 1000 ms and restoring later starts the
        // full 1500 ms again.
        sm.scheduleTimeout(entry);
        idle(1000);
        sm.pauseTimeout(listener);
        idle(5000);
        assertEquals(View.VISIBLE, listener.bar.view.getVisibility());
        sm.restoreTimeoutIfPaused(listener);
        idle(1499);
        assertEquals(-1, listener.bar.dismissEvent);
        idle(1);
        assertEquals(View.GONE, listener.bar.view.getVisibility());
        // The timeout dismisses with event 2. A value of -1 means not dismissed.
        assertEquals(2, listener.bar.dismissEvent);
    }

    @Test
    public void snackbarTimeoutLengths() {
        PermissionRequester sm = new PermissionRequester(17);
        // Each pair is a duration and its time to timeout: 0 gives 2750 ms, 300 gives 300 ms.
        int[][] cases = {{0, 2750}, {300, 300}};
        for (int[] c : cases) {
            SnackbarListener listener = bar();
            SnackbarEntry entry = new SnackbarEntry(c[0], listener);
            sm.tertiary = entry;
            sm.scheduleTimeout(entry);
            idle(100);
            // Rescheduling after 100 ms restarts the count, so the timeout falls c[1] ms after
            // this call.
            sm.scheduleTimeout(entry);
            idle(c[1] - 1);
            assertEquals(-1, listener.bar.dismissEvent);
            idle(1);
            assertEquals(2, listener.bar.dismissEvent);
        }
        SnackbarListener indefinite = bar();
        SnackbarEntry entry = new SnackbarEntry(-2, indefinite);
        sm.tertiary = entry;
        // Duration -2 never times out.
        sm.scheduleTimeout(entry);
        idle(10_000);
        assertEquals(-1, indefinite.bar.dismissEvent);
        // Once the weak callback is cleared, cancel reports false and showNextSnackbar leaves no
        // current entry.
        entry.callback.clear();
        assertFalse(sm.cancelSnackbarLocked(entry, 2));
        sm.quaternary = entry;
        sm.showNextSnackbar();
        assertNull(sm.tertiary);
    }

    static final ServiceUrl A = new ServiceUrl("http://a/", "a", 1, 1);
    static final ServiceUrl B = new ServiceUrl("http://b/", "b", 1, 3);
    static final ServiceUrl C = new ServiceUrl("http://c/", "c", 2, 9);

    /**
     * A Random that returns value and requires every draw to ask for bound 4.
     */
    private static Random draw(int value) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                assertEquals(4, bound);
                return value;
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Test
    public void baseUrlChoice() {
        PermissionRequester choice = new PermissionRequester(11);
        choice.quaternary = draw(1);
        assertEquals(B, choice.selectBaseUrl(List.of(C, A, B)));
        choice.quaternary = draw(0);
        // This chooser still returns B on a draw of 0, while a fresh one draws A, so an earlier
        // pick carries over.
        assertEquals(B, choice.selectBaseUrl(List.of(A, B, C)));
        choice = new PermissionRequester(11);
        choice.quaternary = draw(0);
        assertEquals(A, choice.selectBaseUrl(List.of(C, B, A)));
        // An empty list gives null.
        assertNull(choice.selectBaseUrl(List.of()));
        ServiceUrl d = new ServiceUrl("http://d/", "d", 2, 1);
        assertEquals(A, choice.selectBaseUrl(List.of(C, A, d)));
        long now = SystemClock.elapsedRealtime();
        ((HashMap<Object, Object>) choice.primary).put("a", now + 100);
        ((HashMap<Object, Object>) choice.secondary).put(2, now + 200);
        // Both are blocked, so nothing is chosen.
        assertNull(choice.selectBaseUrl(List.of(A, C)));
        idle(100);
        assertEquals(A, choice.selectBaseUrl(List.of(A, C)));
        // At 100 ms A is free again, but C stays blocked until 200 ms.
        assertNull(choice.selectBaseUrl(List.of(C)));
        idle(100);
        assertEquals(C, choice.selectBaseUrl(List.of(C)));
    }

    @Test
    public void accessibilityDelegatesRestored() {
        View view = new View(app);
        View.AccessibilityDelegate original = new View.AccessibilityDelegate();
        PermissionRequester tracker = new PermissionRequester(new WeakReference<>(null), new EventSink() {
        });
        Map tracked = (Map) tracker.quaternary;
        // The map keeps the delegate a view had before tracking.
        tracked.put(view, new TrackedDelegate(original));
        view.setAccessibilityDelegate(new View.AccessibilityDelegate());
        // Clearing puts back each original delegate and empties the map.
        tracker.clearAccessibilityDelegates();
        assertSame(original, view.getAccessibilityDelegate());
        assertTrue(tracked.isEmpty());
    }
}
