package app.dispatch;

import static org.junit.Assert.*;
import app.core.Dispatcher;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

public class DispatchTest {
    @Test
    public void dispatchersRunBlocksOnWorkers() throws Exception {
        Set<Thread> seen = ConcurrentHashMap.newKeySet();
        // Four blocks: one each from dispatch and dispatchYield and two from the limited
        // dispatcher.
        CountDownLatch done = new CountDownLatch(4);
        Runnable block = () -> { seen.add(Thread.currentThread()); done.countDown(); };
        ScheduledDispatcher.INSTANCE.dispatch(null, block);
        DefaultDispatchers.defaultDispatcher.dispatchYield(null, block);
        // A limit of 64 gives back the dispatcher itself; 0 is rejected; 2 gives a separate
        // dispatcher.
        assertSame(ScheduledDispatcher.INSTANCE, ScheduledDispatcher.INSTANCE.limitedParallelism(64));
        assertThrows(IllegalArgumentException.class, () -> ScheduledDispatcher.INSTANCE.limitedParallelism(0));
        Dispatcher two = ScheduledDispatcher.INSTANCE.limitedParallelism(2);
        assertNotSame(ScheduledDispatcher.INSTANCE, two);
        two.dispatch(null, block);
        two.dispatch(null, block);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // None of the blocks ran on the test thread.
        assertFalse(seen.contains(Thread.currentThread()));
    }

    @Test
    public void taskDescribesItselfAndRethrows() {
        Runnable block = () -> { throw new IllegalStateException(); };
        DispatchTask task = new DispatchTask(block, 7, IoSettings.blockingContext);
        // The text holds the block's class and identity hash, the 7 given and the blocking
        // context.
        assertEquals("Task[" + block.getClass().getSimpleName() + "@"
                + Integer.toHexString(System.identityHashCode(block)) + ", 7, Blocking]", task.toString());
        // run lets the block's exception out.
        assertThrows(IllegalStateException.class, task::run);
    }
}
