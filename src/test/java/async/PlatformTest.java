package async;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    @Test
    public void executorPostsToMainLooper() {
        List<Thread> ran = new ArrayList<>();
        // The task is posted, not run inline. Nothing runs until the main looper idles, and then
        // it runs on the main thread.
        Platform.INSTANCE.createExecutor().execute(() -> ran.add(Thread.currentThread()));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), ran.get(0));
    }
}
