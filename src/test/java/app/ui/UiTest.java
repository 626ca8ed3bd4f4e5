package app.ui;

import static org.junit.Assert.*;
import android.content.Context;
import android.view.*;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.google.android.material.R;
import com.google.android.material.button.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UiTest {
    @Test
    public void columnSkipsGoneButtons() {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(ctx);
        MaterialButton[] b = new MaterialButton[3];
        for (int i = 0; i < 3; i++) group.addView(b[i] = new MaterialButton(ctx));
        b[1].setVisibility(View.GONE);
        // GONE buttons are not counted, so the third button reports column 1. A button outside the
        // group gets -1.
        assertEquals(1, column(group, b[2]));
        assertEquals(0, column(group, b[0]));
        assertEquals(-1, column(group, new MaterialButton(ctx)));
    }

    /**
     * Returns the column index the delegate assigns to host, using a fresh info object on each
     * call.
     */
    static int column(MaterialButtonToggleGroup group, View host) {
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        new ToggleGroupAccessibilityDelegate(group).onInitializeAccessibilityNodeInfo(host, info);
        return info.getCollectionItemInfo().getColumnIndex();
    }
}
