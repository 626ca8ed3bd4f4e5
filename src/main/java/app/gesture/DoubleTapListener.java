/*
 * Handles double and single taps for a PhotoViewAttacher, reading and changing only the attacher's
 * state. A double tap picks the next zoom level from the current scale and zooms toward the tapped
 * point with animation; a confirmed single tap notifies the optional click listener, then reports
 * whether the tap landed inside the image as currently drawn.
 */
package app.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener
{
    public final PhotoViewAttacher attacher;
    
    public DoubleTapListener(final PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }
    
    @Override
    public final boolean onDoubleTap(final MotionEvent motionEvent) {
        final PhotoViewAttacher attacher = this.attacher;
        try {
            // Example: with min 1, mid 1.75 and max 3, a scale of 1 goes to 1.75, a scale of 2
            // goes to 3, and a scale of 3 or above goes back to 1.
            final float scale = attacher.getScale();
            final float x = motionEvent.getX();
            final float y = motionEvent.getY();
            // Step through the zoom levels on each double tap: mid, max, then back to min
            if (scale < attacher.midScale) {
                attacher.zoomToPoint(attacher.midScale, x, y, true);
            }
            else if (scale >= attacher.midScale && scale < attacher.maxScale) {
                attacher.zoomToPoint(attacher.maxScale, x, y, true);
            }
            else {
                attacher.zoomToPoint(attacher.minScale, x, y, true);
            }
            return true;
        }
        catch (final ArrayIndexOutOfBoundsException ex) {
            // An ArrayIndexOutOfBoundsException from reading the scale or zooming is swallowed,
            // and the double tap is still reported as handled.
            return true;
        }
    }
    
    @Override
    public final boolean onDoubleTapEvent(final MotionEvent motionEvent) {
        // Returning true marks every event inside a double-tap gesture as consumed.
        return true;
    }
    
    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        final PhotoViewAttacher attacher = this.attacher;
        // The listener is optional; when it is null the tap still goes on to the hit test below.
        if (attacher.clickListener != null) {
            attacher.clickListener.onClick(attacher.imageView);
        }
        attacher.refreshMatrix();
        final Matrix drawMatrix = attacher.getDrawMatrix();
        final Drawable drawable = attacher.imageView.getDrawable();
        final RectF displayRect;
        if (drawable != null) {
            // Reuses the attacher's displayRect, overwriting it with the drawable's intrinsic
            // bounds and then mapping them through the draw matrix into view coordinates.
            displayRect = attacher.displayRect;
            displayRect.set(0.0f, 0.0f, (float)drawable.getIntrinsicWidth(), (float)drawable.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
        }
        else {
            // With no drawable there is no image area, so the tap is reported as unhandled.
            displayRect = null;
        }
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();
        // True only when the tap lies inside the mapped image; e.g. an image mapped to 0..500 wide
        // ignores a tap at x = 600.
        if (displayRect != null && displayRect.contains(x, y)) {
            displayRect.width();
            displayRect.height();
            return true;
        }
        return false;
    }
}
