// Stand-in for ConstraintLayout 2.x's Carousel (served by ConstraintLayout 2.x, whose resources Debian's aapt cannot compile: 2.0.4 fails with "Attribute android:alpha has already been defined"; 1.1.3 has none): shows one adapter item at a time in its first child; moving to an index refreshes it afterwards.
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class Carousel extends FrameLayout {
    public interface Adapter {
        int count();

        void populate(View view, int index);

        void onNewItem(int index);
    }

    private Adapter adapter;
    private int index;

    public Carousel(Context context) {
        super(context);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public int getCurrentIndex() {
        return index;
    }

    public void transitionToIndex(int target) {
        index = Math.max(0, Math.min(target, adapter.count() - 1));
        post(new KindRunnable(0, this));
    }

    /** Fills the shown view with the current item and tells the adapter. */
    static void updateItems(Carousel carousel) {
        // Fills only child 0, where ConstraintLayout's Carousel fills each view it references.
        if (carousel.getChildCount() > 0) {
            carousel.adapter.populate(carousel.getChildAt(0), carousel.index);
        }
        carousel.adapter.onNewItem(carousel.index);
    }
}
