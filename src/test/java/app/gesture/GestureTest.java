package app.gesture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final ImageView image = new ImageView(activity);
    final PhotoViewAttacher attacher = new PhotoViewAttacher(image);

    {
        GradientDrawable d = new GradientDrawable();
        // A 100 by 100 image in a 300 by 300 view.
        d.setSize(100, 100);
        image.setImageDrawable(d);
        activity.setContentView(image, new ViewGroup.LayoutParams(300, 300));
    }

    static MotionEvent at(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
    }

    float doubleTap() throws InterruptedException {
        new DoubleTapListener(attacher).onDoubleTap(at(50, 50));
        // the zoom animation runs on the wall clock: once its 200 ms are over, its first step ends it
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return attacher.getScale();
    }

    @Test
    public void doubleTapCyclesZoom() throws InterruptedException {
        // Each double tap steps the zoom: 1.75, then 3, then back to 1.
        assertEquals(1.75f, doubleTap(), 1e-4f);
        assertEquals(3f, doubleTap(), 1e-4f);
        assertEquals(1f, doubleTap(), 1e-4f);
    }

    @Test
    public void singleTapHitsImageOnly() {
        int[] clicks = new int[1];
        attacher.clickListener = v -> clicks[0]++;
        DoubleTapListener listener = new DoubleTapListener(attacher);
        // At scale 1 the image covers 0 to 100, so x 50 hits and x 150 misses.
        assertTrue(listener.onSingleTapConfirmed(at(50, 50)));
        assertFalse(listener.onSingleTapConfirmed(at(150, 50)));
        attacher.suppMatrix.setScale(2, 2);
        // Scaled by 2 it reaches x 200, so x 150 hits.
        assertTrue(listener.onSingleTapConfirmed(at(150, 50)));
        // Only the three hits reached the click listener.
        assertEquals(3, clicks[0]);
        image.setImageDrawable(null);
        // With no drawable no tap counts as a hit.
        assertFalse(listener.onSingleTapConfirmed(at(50, 50)));
    }

    @Test
    public void flingMovesImageUntilScrollerEnds() {
        FlingRunnable fling = new FlingRunnable(attacher, activity);
        // The scroller moves by -80, -40; the image moves the opposite way, to a translation of
        // 80, 40.
        fling.scroller.startScroll(0, 0, -80, -40, 100);
        image.post(fling);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        float[] v = new float[9];
        attacher.suppMatrix.getValues(v);
        // Values 2 and 5 of a Matrix are its x and y translation.
        assertEquals(80f, v[2], 0);
        assertEquals(40f, v[5], 0);
    }
}
