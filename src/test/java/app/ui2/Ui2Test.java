package app.ui2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;
import com.lxj.xpopup.core.BasePopupView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class Ui2Test {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a 900x800 content view holding one child with 16px side margins and the given width
     * (-1 is MATCH_PARENT). Idling lets the layout pass run.
     */
    FrameLayout container(int childWidth) {
        FrameLayout box = new FrameLayout(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(childWidth, -1);
        lp.leftMargin = lp.rightMargin = 16;
        box.addView(new View(activity), lp);
        activity.setContentView(box, new ViewGroup.LayoutParams(900, 800));
        shadowOf(Looper.getMainLooper()).idle();
        return box;
    }

    @Test
    public void resizeCapsContainerAndChild() {
        FrameLayout box = container(-1);
        boolean[] ran = new boolean[1];
        // A match-parent child gets the container width less both margins: 600 - 16 - 16 = 568.
        // The callback is posted, so it runs only when the looper idles.
        new ResizeRunnable(box, 600, 0, 500, 0, () -> ran[0] = true).run();
        ViewGroup.LayoutParams child = box.getChildAt(0).getLayoutParams();
        assertEquals(Arrays.asList(600, 500, 568, -1), Arrays.asList(box.getLayoutParams().width,
                box.getLayoutParams().height, child.width, child.height));
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);

        box = container(100);
        // A child with a fixed width takes the container's 600x300 directly, with no margins
        // subtracted.
        new ResizeRunnable(box, 600, 700, 0, 300, () -> {}).run();
        child = box.getChildAt(0).getLayoutParams();
        assertEquals(Arrays.asList(600, 300, 600, 300), Arrays.asList(box.getLayoutParams().width,
                box.getLayoutParams().height, child.width, child.height));
    }

    @Test
    public void keyboardHeightChangesMovePopup() {
        List<Integer> heights = new ArrayList<>();
        BasePopupView popup = new BasePopupView(activity, 0) {
            @Override
            public void onKeyboardHeightChange(int height) {
                heights.add(height);
            }
        }.show();
        View decor = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        int w = decor.getWidth(), h = decor.getHeight();
        // Making the decor 700px taller is read as the keyboard appearing.
        decor.layout(0, 0, w, h + 700);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(popup.hasMoveUp);
        int height = heights.get(heights.size() - 1);
        assertTrue(height > 0);
        assertEquals(height, KeyboardState.currentHeight);
        // Only [height, 0] is recorded across three dispatches, so a repeated dispatch at the same
        // height reports nothing new.
        decor.layout(0, 0, w, h);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(popup.hasMoveUp);
        assertEquals(Arrays.asList(height, 0), heights);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
