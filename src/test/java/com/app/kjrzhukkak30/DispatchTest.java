package com.app.kjrzhukkak30;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import countdown.CountdownState;
import items.*;
import listeners.*;
import results.*;

/** The kinds of androidx.constraintlayout.helper.widget.KindRunnable not run by the screens' own tests. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    /**
     * Runs callbacks inline, so their effects are visible right after each call.
     */
    private static final Executor NOW = Runnable::run;

    @Test
    public void countdownCompletesAtZeroFailsPastItAndIgnoresCancel() {
        CountdownState two = new CountdownState(2);
        two.partDone(NOW);
        assertFalse(two.completed);
        two.partDone(NOW);
        assertTrue(two.completed);
        assertNull(two.error);
        // A call past zero records IllegalStateException in error rather than throwing.
        two.partDone(NOW);
        assertTrue(two.error instanceof IllegalStateException);
        CountdownState cancelled = new CountdownState(1);
        // After cancel, partDone changes neither the count nor completion.
        cancelled.cancel();
        cancelled.partDone(NOW);
        assertEquals(1, cancelled.remaining);
        assertFalse(cancelled.completed);
    }

    @Test
    public void pendingRequestPassesValueToListenersOrFails() {
        PendingRequest request = new PendingRequest();
        List<Object> got = new ArrayList<>();
        // This listener adds another while being dispatched. Only two values arrive, so a listener
        // added mid-dispatch is not called in that pass.
        request.addListener(v -> {
            got.add(v);
            request.addListener(got::add);
        });
        request.addListener(got::add);
        // A null result is ignored. A failure is stored in failure without calling any listener.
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
        // Only pending entries are dispatched, so "b" is skipped. Both entries still end notified,
        // and the registry is emptied and marked done.
        second.pending = false;
        factory.runPass(NOW);
        assertEquals(List.of("a", "made"), dispatched);
        assertTrue(first.notified && second.notified && registry.done);
        assertTrue(registry.listeners.isEmpty());
    }

}
