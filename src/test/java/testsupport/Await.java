package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds: requests answer on OkHttp's threads and post back. */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier done) {
        // Ten seconds in all, so a stuck request fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last pass runs callbacks posted as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
