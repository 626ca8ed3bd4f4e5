package app.gesture;

import android.content.Context;
import android.widget.OverScroller;

/**
 * Each frame moves the image by the scroller's step since the last frame, then reposts itself.
 */
public final class FlingRunnable implements Runnable {
    public final ExceptionLogger flingAttacher;
    public int lastX;
    public int lastY;
    public final OverScroller scroller;

    public FlingRunnable(ExceptionLogger exceptionLogger, Context context) {
        this.flingAttacher = exceptionLogger;
        this.scroller = new OverScroller(context);
    }

    @Override
    public final void run() {
        OverScroller overScroller = this.scroller;
        // Returning without reposting is what ends the fling loop.
        if (overScroller.isFinished() || !overScroller.computeScrollOffset()) {
            return;
        }
        int currX = overScroller.getCurrX();
        int currY = overScroller.getCurrY();
        // Last minus current: lastX 100 and currX 80 translate by +20; lastX and lastY must start
        // at the scroller's start position, or the first frame jumps by -currX.
        int i = this.lastX - currX;
        int i2 = this.lastY - currY;
        ExceptionLogger exceptionLogger = this.flingAttacher;
        exceptionLogger.suppMatrix.postTranslate(i, i2);
        exceptionLogger.applyMatrix();
        this.lastX = currX;
        this.lastY = currY;
        exceptionLogger.imageView.postOnAnimation(this);
    }
}
