package app.ui;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Accessibility delegate for buttons in a MaterialButtonToggleGroup. It reports each button as an
 * item of a collection in row 0, with its checked state as the selected flag. The position among
 * visible buttons goes in the third obtain argument.
 */
public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialButtonToggleGroup group;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup group) {
        this.group = group;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        int rowIndex;
        super.onInitializeAccessibilityNodeInfo(host, info);
        MaterialButtonToggleGroup materialButtonToggleGroup = this.group;
        if (host instanceof MaterialButton) {
            rowIndex = 0;
            // Counts MaterialButton children that appear before host and are not GONE. For
            // children A (button), B (gone button) and C (host), the value passed is 1.
            for (int i = 0; i < materialButtonToggleGroup.getChildCount(); i++) {
                View child = materialButtonToggleGroup.getChildAt(i);
                if (child == host) {
                    info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, rowIndex, 1, false, ((MaterialButton) host).isChecked()));
                    // Returning here skips the fallback below once host has been found.
                    return;
                }
                // Non-button children and GONE buttons don't advance rowIndex, so it matches
                // host's position among the shown buttons.
                if ((materialButtonToggleGroup.getChildAt(i) instanceof MaterialButton) && materialButtonToggleGroup.getChildAt(i).getVisibility() != View.GONE) {
                    rowIndex++;
                }
            }
        }
        // Reached when the search above didn't return, and the item is then reported with index
        // -1.
        rowIndex = -1;
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, rowIndex, 1, false, ((MaterialButton) host).isChecked()));
    }
}
