/*
 * Animates a zoom from a start scale to a target scale around a fixed focal point. Each run
 * derives progress from elapsed time, applies a scale relative to the attacher's current scale,
 * and posts itself again on the image view's next animation frame until the interpolator reports
 * completion.
 */
package app.gesture;

import android.support.v4.media.MediaHelper;

public final class AnimatedZoomRunnable implements Runnable {
    public final float focalX;
    public final float focalY;
    /**
     * Set at construction, so elapsed time counts from when the runnable is created, not from its
     * first run.
     */
    public final long startTime = System.currentTimeMillis();
    public final float zoomEnd;
    public final float zoomStart;
    public final PhotoViewAttacher zoomAttacher;

    public AnimatedZoomRunnable(PhotoViewAttacher attacher, float currentZoom, float targetZoom, float focalX, float focalY) {
        this.zoomAttacher = attacher;
        this.focalX = focalX;
        this.focalY = focalY;
        this.zoomStart = currentZoom;
        this.zoomEnd = targetZoom;
    }

    @Override
    public final void run() {
        // Progress is elapsed time over zoomDuration, clamped to 1; e.g. 100 ms into a 200 ms zoom
        // gives t = 0.5.
        float t = Math.min(1.0f, ((float) (System.currentTimeMillis() - this.startTime)) / this.zoomAttacher.zoomDuration);
        float interpolation = this.zoomAttacher.interpolator.getInterpolation(t);
        // Interpolated target scale, relative to the current scale
        this.zoomAttacher.zoomer.zoomTo(MediaHelper.interpolate(this.zoomEnd, this.zoomStart, interpolation, this.zoomStart) / this.zoomAttacher.getScale(), this.focalX, this.focalY);
        // Re-posting stops the first time the interpolator returns 1 or more.
        if (interpolation < 1.0f) {
            this.zoomAttacher.imageView.postOnAnimation(this);
        }
    }
}
