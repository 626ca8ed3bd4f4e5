package com.app.kjrzhukkak30;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.constraintlayout.helper.widget.*;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.zhpan.bannerview.BannerViewPager;

import java.io.StringWriter;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import countdown.CountdownState;
import flush.Flusher;
import items.*;
import listeners.*;
import popup.*;
import results.*;
import web.SourceWebView;
import workers.Worker;

/** The kinds of androidx.constraintlayout.helper.widget.ufeddu628u640u642_2 not run by the screens' own tests. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    private static final Executor NOW = Runnable::run;

    @Test
    public void viewKindsActOnTheirViews() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        a.setContentView(root);
        List<Integer> shown = new ArrayList<>();
        Carousel carousel = new Carousel(a);
        carousel.setAdapter(new Carousel.Adapter() {
            public int count() { return 3; }
            public void populate(View view, int index) { }
            public void onNewItem(int index) { shown.add(index); }
        });
        BannerViewPager banner = new BannerViewPager(a);
        banner.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                View v = new View(p.getContext());
                v.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(v) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            public int getItemCount() { return 3; }
        });
        View alert = new View(a);
        alert.setVisibility(View.GONE);
        AutoCompleteTextView field = new AutoCompleteTextView(a);
        View icon = new View(a);
        icon.setActivated(true);
        AccessibilityHolder holder = new AccessibilityHolder(field, icon);
        holder.wasShowing = true;
        SourceWebView web = new SourceWebView(a, html -> { });
        for (View v : new View[]{carousel, banner, alert, field, icon, web}) {
            root.addView(v);
        }
        carousel.transitionToIndex(2);
        banner.startLoop(100);
        new AlertHolder(alert).showDelayed(100);
        InputConfirmPopupView input = new InputConfirmPopupView(a);
        input.show();
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/");
        new ufeddu628u640u642_2(9, holder).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(2), shown);
        assertEquals(1, banner.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertTrue(input.et_input.isFocused());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.java_obj.getSource("));
        assertFalse(icon.isActivated());
        assertFalse(holder.wasShowing);
    }

    @Test
    public void countdownCompletesAtZeroFailsPastItAndIgnoresCancel() {
        CountdownState two = new CountdownState(2);
        two.partDone(NOW);
        assertFalse(two.completed);
        two.partDone(NOW);
        assertTrue(two.completed);
        assertNull(two.error);
        two.partDone(NOW);
        assertTrue(two.error instanceof IllegalStateException);
        CountdownState cancelled = new CountdownState(1);
        cancelled.cancel();
        cancelled.partDone(NOW);
        assertEquals(1, cancelled.remaining);
        assertFalse(cancelled.completed);
    }

    @Test
    public void pendingRequestPassesValueToListenersOrFails() {
        PendingRequest request = new PendingRequest();
        List<Object> got = new ArrayList<>();
        request.addListener(v -> {
            got.add(v);
            request.addListener(got::add);
        });
        request.addListener(got::add);
        request.setResult(null, NOW);
        assertTrue(got.isEmpty());
        request.setResult(new ResultState("v", null), NOW);
        assertEquals(List.of("v", "v"), got);
        Exception error = new Exception();
        request.setResult(new ResultState(null, error), NOW);
        assertSame(error, request.failure);
        assertEquals(2, got.size());
    }

    @Test
    public void itemPassDispatchesOnlyPendingEntriesOnce() {
        List<Object> dispatched = new ArrayList<>();
        ListenerRegistry registry = new ListenerRegistry((value, result) -> {
            dispatched.add(value);
            dispatched.add(result.value);
        });
        ItemFactory factory = new ItemFactory(new ItemTask(() -> "made"), registry);
        factory.addListener("a");
        factory.addListener("b");
        ListenerEntry first = registry.listeners.get(0), second = registry.listeners.get(1);
        second.pending = false;
        factory.runPass(NOW);
        assertEquals(List.of("a", "made"), dispatched);
        assertTrue(first.notified && second.notified && registry.done);
        assertTrue(registry.listeners.isEmpty());
    }

    @Test
    public void threadAndRunnableKinds() throws Exception {
        boolean[] ran = new boolean[2];
        new ufeddu628u640u642_2(11, null).run();
        new ufeddu628u640u642_2(11, (Runnable) () -> ran[0] = true).run();
        Worker worker = new Worker(() -> ran[1] = true, "w");
        worker.startFrom(NOW);
        worker.join(5000);
        assertTrue(ran[0] && ran[1]);
        StringWriter out = new StringWriter();
        new Flusher(out, NOW).write("text");
        assertEquals("text", out.toString());
        HandlerThread thread = new HandlerThread("t");
        thread.start();
        thread.getLooper();
        new ufeddu628u640u642_2(99, thread).run();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}
