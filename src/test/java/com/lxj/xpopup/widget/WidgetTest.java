package com.lxj.xpopup.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.*;
import android.view.*;
import android.widget.FrameLayout;
import java.time.Duration;
import enums.DrawerEdge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final View child = new View(activity);

    <T extends FrameLayout> T show(T layout, int childWidth) {
        layout.addView(child, new FrameLayout.LayoutParams(childWidth, -1));
        activity.setContentView(layout, new ViewGroup.LayoutParams(300, 600));
        settle(layout);
        return layout;
    }

    /**
     * Twenty 50 ms looper steps cover one second. Calling computeScroll between them drives
     * scroller-based animations.
     */
    static void settle(View view) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            view.computeScroll();
        }
    }

    /**
     * Vertical drag at x = 150 from y = 100 in 10 px steps, with event time advancing 1 ms per px.
     * The final UP stays at dy.
     */
    static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        for (int y = 0; y <= dy + 10; y += 10) {
            int action = y == 0 ? MotionEvent.ACTION_DOWN : y > dy ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, action, 150, 100 + Math.min(y, dy), 0));
        }
    }

    @Test
    public void photoDragShrinksAndReleases() {
        PhotoViewContainer box = show(new PhotoViewContainer(activity), -1);
        float[] seen = new float[2];
        box.dragChangeListener = new PhotoViewContainer.OnDragChangeListener() {
            public void onDragChange(int dy, float scale, float fraction) { seen[0] = scale; }
            public void onRelease() { seen[1]++; }
        };
        // A 100 px drag moves the child half as far (50) and scales it to 0.95.
        drag(box, 100);
        assertEquals(50, child.getTop());
        assertEquals(0.95f, child.getScaleX(), 1e-4f);
        assertEquals(0.95f, seen[0], 1e-4f);
        settle(box);
        assertEquals(0, child.getTop());
        // A 600 px drag is capped at a 200 offset and a 0.8 scale. Only this drag fires onRelease.
        drag(box, 600);
        assertEquals(200, child.getTop());
        assertEquals(0.8f, seen[0], 1e-4f);
        assertEquals(1, seen[1], 0);
        // While isReleasing is set, drags are ignored.
        box.isReleasing = true;
        drag(box, 100);
        assertEquals(200, child.getTop());
    }

    @Test
    public void drawerSlidesInAndOut() {
        PopupDrawerLayout layout = show(new PopupDrawerLayout(activity), 200);
        // The 200-wide child starts just off the left edge, at -200.
        child.offsetLeftAndRight(-200);
        int[] lefts = new int[4];
        for (int i = 0; i < 4; i++) {
            if (i == 2) {
                // Shifted 500 to left 300 on the 300-wide layout, just off the right edge. Opening
                // brings it to 300 − 200 = 100.
                layout.position = DrawerEdge.Right;
                child.offsetLeftAndRight(500);
            }
            if (i % 2 == 0) layout.open(); else layout.close();
            settle(layout);
            lefts[i] = child.getLeft();
        }
        assertArrayEquals(new int[] {0, -200, 100, 300}, lefts);
    }
}
