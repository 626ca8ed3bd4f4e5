package androidx.constraintlayout.core.state;

import android.view.View;

import com.app.lanzou.base.ClickListener;

/**
 * Runs one action chosen by kind. Kind 13 is the row click listener of the wallpaper and post
 * lists, which opens nothing; kind 29 is the callback handed to ItemFactory.submit with a task,
 * and runs that task.
 */
public final class KindAction implements ClickListener, Runnable {
    public final int kind;
    public final Object payload;

    public KindAction(int kind) {
        this(null, kind);
    }

    public KindAction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Every click is ignored, whatever the kind.
     */
    @Override // com.app.lanzou.base.ClickListener
    public void onItemClick(View view, int position, Object item) {
    }

    @Override
    public void run() {
        // Any kind other than 29 makes run() do nothing, and kind 29 needs a Runnable payload.
        if (kind == 29) {
            ((Runnable) payload).run();
        }
    }
}
