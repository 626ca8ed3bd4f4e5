/*
 * Drives a fling by advancing an OverScroller once per animation frame, translating the attacher's
 * supplementary matrix by the change in scroll position, and applying it. It posts itself again
 * after each step until the scroller has finished.
 */
package app.gesture;

import android.content.Context;
import android.widget.OverScroller;

public final class FlingRunnable implements Runnable {
    public final PhotoViewAttacher flingAttacher;
    /**
     * Last applied scroller position; each frame moves by the difference from it.
     */
    public int lastX;
    public int lastY;
    public final OverScroller scroller;

    public FlingRunnable(PhotoViewAttacher attacher, Context context) {
        this.flingAttacher = attacher;
        this.scroller = new OverScroller(context);
    }

    @Override
    public final void run() {
        OverScroller overScroller = this.scroller;
        // Stops without re-posting once the scroller is finished or has no new offset.
        if (overScroller.isFinished() || !overScroller.computeScrollOffset()) {
            return;
        }
        int currX = overScroller.getCurrX();
        int currY = overScroller.getCurrY();
        // Delta is last minus current, so a move from 100 to 80 shifts the image by +20, against
        // the scroller's direction.
        int dx = this.lastX - currX;
        int dy = this.lastY - currY;
        PhotoViewAttacher attacher = this.flingAttacher;
        attacher.suppMatrix.postTranslate(dx, dy);
        attacher.applyMatrix();
        this.lastX = currX;
        this.lastY = currY;
        attacher.imageView.postOnAnimation(this);
    }
}
