package com.app.lanzou.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kjrzhukkak30.AppDetailsActivity;
import com.app.kjrzhukkak30.FirstActivity;
import com.app.kjrzhukkak30.LanzouFolderActivity;
import com.app.kjrzhukkak30.R;
import com.app.kjrzhukkak30.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {
    private StandInServer server;
    private Activity activity;
    private FragmentAppListBinding b;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start();
        Robolectric.buildActivity(FirstActivity.class).setup();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Runs the main looper (and the refresh layout's delays) until done holds. */
    static void until(BooleanSupplier done) {
        // At most 300 rounds: 300 × 100 ms = 30 s of looper time, and about 3 s of real sleeping,
        // before the test fails.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // idleFor only moves the main looper's clock; the real pause gives work on other
                // threads time to finish.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than an endless loop.
                throw new AssertionError(e);
            }
        }
    }

    static View item(RecyclerView rv, int i) {
        // A row that is not laid out has no view holder, so it is scrolled to and waited for
        // first.
        rv.scrollToPosition(i);
        until(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String row(RecyclerView rv, int i) {
        View v = item(rv, i);
        // Rows are compared as "name|info".
        return ((TextView) v.findViewById(R.id.name)).getText() + "|" + ((TextView) v.findViewById(R.id.info)).getText();
    }

    static int rows(RecyclerView rv) {
        // A list with no adapter yet counts as 0 rows, so waiting can start before the first load
        // sets one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Start and count of the last range that rv's adapter reports inserted ({-1, -1} before one). */
    static int[] inserted(RecyclerView rv) {
        // The array lets the observer write values that the caller reads later. Only the adapter
        // present now is observed; a replacement adapter reports nothing here.
        int[] inserted = {-1, -1};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        return inserted;
    }

    /** A footer in place of the app's, recording how each load-more ends. */
    static final class Footer extends RefreshFooterWrapper {
        final SmartRefreshLayout srl;
        final List<Boolean> ends = new ArrayList<>();
        boolean noMore;

        /**
         * The footer wraps a blank view and installs itself on srl, replacing the screen's own
         * footer.
         */
        Footer(SmartRefreshLayout srl) {
            super(new View(srl.getContext()));
            this.srl = srl;
            srl.setRefreshFooter(this);
        }

        @Override
        public int onFinish(RefreshLayout layout, boolean success) {
            // Every finish is recorded in order, failures as false.
            ends.add(success);
            return super.onFinish(layout, success);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            noMore = noMoreData;
            return super.setNoMoreData(noMoreData);
        }

        boolean loadMore() {
            // Waiting for RefreshState.None first means autoLoadMore is never asked while a
            // refresh or earlier load is still ending.
            until(() -> srl.getState() == RefreshState.None);
            // The count is taken before triggering, so only this load's finish is returned.
            int n = ends.size();
            assertTrue(srl.autoLoadMore());
            until(() -> ends.size() > n);
            return ends.get(n);
        }
    }

    /** A folder screen of library 1 for one share, as a sub-folder row opens it. */
    private Footer open(String share) {
        // Position 1 marks library 1, as a sub-folder row passes it on.
        return open(new Intent().putExtra("url", "https://www.lanzoui.com/" + share).putExtra("position", 1));
    }

    private Footer open(Intent intent) {
        activity = Robolectric.buildActivity(LanzouFolderActivity.class, intent).setup().get();
        b = fragment().binding;
        return new Footer(b.srl);
    }

    private AppListFragment fragment() {
        return (AppListFragment) ((LanzouFolderActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    /** The library screen that the launcher's menu entry opens. */
    private Footer openLibrary(int position) {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.binding.materialbutton1.performClick();
        first.binding.menu.getChildAt(position).performClick();
        // The screen is built from the intent the launcher started, so it gets the same extras as
        // in the app.
        return open(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void libraryHasItsRoutesAndPinnedRows() {
        openLibrary(0);
        until(() -> rows(b.rv) == 5);
        assertEquals("使用说明|点击打开网页", row(b.rv, 0));
        assertEquals("工具|点击查看文件夹详情", row(b.rv, 1));
        item(b.rv, 0).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://api.example.com/home", link.getDataString());
        b.sx.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        dialog.getListView().setItemChecked(1, true);
        // The new route also gives 5 rows, so only a different adapter shows that the reload
        // happened.
        RecyclerView.Adapter<?> old = b.rv.getAdapter();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> b.rv.getAdapter() != old && rows(b.rv) == 5);
        item(b.rv, 1).performClick();
        // The second route's folder row links to another host than the first route's.
        assertEquals("https://www.lanzouw.com/b0folder1", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // recreated, as after a rotation, the screen lists the same library again
        activity = Robolectric.buildActivity(LanzouFolderActivity.class, activity.getIntent()).setup().recreate().get();
        b = fragment().binding;
        until(() -> rows(b.rv) == 5);
        assertEquals("使用说明|点击打开网页", row(b.rv, 0));
    }

    @Test
    public void failedLoadMoreEndsAndTheSamePageComesLater() throws IOException {
        // 5 rows first, then a failed load, then a load of 2 more: 5 + 2 = 7.
        Footer footer = openLibrary(0);
        until(() -> rows(b.rv) == 5);
        stopServing();
        assertFalse(footer.loadMore());
        // A failed load-more also shows the route switcher.
        assertEquals(View.VISIBLE, b.switchRoute.getVisibility());
        // Pointing the setting back at the server lets the same page load again.
        System.setProperty(StandInServer.SETTING, server.url());
        assertTrue(footer.loadMore());
        assertEquals(7, rows(b.rv));
        assertEquals("Delta Player|12.5 M  2024-01-30", row(b.rv, 5));
        b.sx.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed route reloads from the start, replacing the 7 rows with 5.
        until(() -> b.srl.getState() == RefreshState.None && b.rv.getVisibility() == View.VISIBLE);
        assertEquals(5, rows(b.rv));
        // a failed share-page request whose exception has no message ends the loading as well
        new AppListResponseCallback(fragment(), "", 0).onError(new IOException());
        assertEquals(View.VISIBLE, b.switchRoute.getVisibility());
    }

    @Test
    public void listCallNeedsTheValuesThatThePageHandedOut() throws Exception {
        Footer footer = open("b0example1");
        until(() -> rows(b.rv) == 4);
        for (String name : new String[]{"lx", "uid", "t", "k"}) {
            Field field = AppListFragment.class.getDeclaredField(name);
            field.setAccessible(true);
            Object scraped = field.get(fragment());
            // Appending "0" corrupts one scraped value at a time. Each must make the list call
            // fail, and each is put back before the next.
            field.set(fragment(), scraped + "0");
            assertFalse(name, footer.loadMore());
            field.set(fragment(), scraped);
        }
        // With all four values restored, the next page adds 2 rows to the 4.
        assertTrue(footer.loadMore());
        assertEquals(6, rows(b.rv));
    }

    @Test
    public void listsFoldersThenFilesAndLoadsMorePages() {
        Footer footer = open("b0example1");
        until(() -> rows(b.rv) == 4);
        assertEquals("工具|点击查看文件夹详情", row(b.rv, 0));
        assertEquals("Alpha Notes|1.2 M  2024-03-01", row(b.rv, 1));
        assertEquals("Gamma Reader|3.4 M  2024-02-11", row(b.rv, 3));
        int[] inserted = inserted(b.rv);
        assertTrue(footer.loadMore());
        assertEquals(6, rows(b.rv));
        // The second page is inserted after the existing 4 rows rather than replacing the list.
        assertEquals("4 2", inserted[0] + " " + inserted[1]);
        assertEquals("Epsilon Files|2.1 M  2024-01-02", row(b.rv, 5));
        // page 3 answers text 0: no more
        assertFalse(footer.loadMore());
        assertEquals(6, rows(b.rv));
    }

    @Test
    public void rowClicksOpenFolderOrDetails() {
        Footer footer = open("b0example1");
        until(() -> rows(b.rv) == 4);
        item(b.rv, 0).performClick();
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanzouFolderActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("https://www.lanzoui.com/b0folder1", folder.getStringExtra("url"));
        assertEquals(1, folder.getIntExtra("position", -1));
        // The result is not checked; row 4 exists only once page 2 has loaded.
        footer.loadMore();
        item(b.rv, 4).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Delta Player", details.getStringExtra("title"));
        assertEquals("12.5 M", details.getStringExtra("size"));
        assertEquals("2024-01-30", details.getStringExtra("time"));
        assertEquals("https://image.woozooo.com/image/ico/delta.png", details.getStringExtra("image"));
        assertEquals("https://www.lanzoui.com/iDelta04", details.getStringExtra("url"));
        // The details screen gets the whole list, including rows from page 1.
        assertTrue(details.getStringExtra("list").contains("iAlpha01"));
        assertEquals(1, details.getIntExtra("position", -1));
    }

    @Test
    public void failureShowsRouteSwitcherWhoseRouteReloads() throws IOException {
        open("iAlpha01");
        // This share ends in failure: the route switcher shows and the list is hidden.
        until(() -> b.switchRoute.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, b.rv.getVisibility());
        stopServing();
        open("b0example1");
        until(() -> b.switchRoute.getVisibility() == View.VISIBLE);
        System.setProperty(StandInServer.SETTING, server.url());
        b.sx.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A folder screen offers a single route.
        assertEquals(1, dialog.getListView().getCount());
        assertEquals("线路1", dialog.getListView().getItemAtPosition(0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> rows(b.rv) == 4);
        assertEquals(View.INVISIBLE, b.switchRoute.getVisibility());
        assertEquals(View.VISIBLE, b.rv.getVisibility());
    }

    private static void stopServing() throws IOException {
        // Port 0 binds a free port. The try closes it again, so the setting points at a port where
        // this server no longer listens.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(StandInServer.SETTING, "http://localhost:" + closed.getLocalPort());
        }
    }

    @Test
    public void testButtonSwapsListParamsAndBack() {
        Footer footer = open("b0example1");
        until(() -> rows(b.rv) == 4);
        // After the first click, loading more fails, and a refresh still gives 4 rows. A second
        // click restores the parameters and paging works again: 4 + 2 = 6.
        b.btnTmp.performClick();
        assertFalse(footer.loadMore());
        RecyclerView.Adapter<?> old = b.rv.getAdapter();
        b.srl.autoRefresh();
        until(() -> b.rv.getAdapter() != old);
        assertEquals(4, rows(b.rv));
        b.btnTmp.performClick();
        assertTrue(footer.loadMore());
        assertEquals(6, rows(b.rv));
    }
}
