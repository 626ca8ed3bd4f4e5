// Stand-in for PhotoView's PhotoViewAttacher (not served here): keeps an ImageView's zoom and pan matrices, its scale limits and click listener, and zooms to a point, animated or at once.
package app.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

public class PhotoViewAttacher {
    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final float[] matrixValues = new float[9];
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public int zoomDuration = 200;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public View.OnClickListener clickListener;
    /** Scales the image by a factor around a focal point. */
    public final Zoomer zoomer = (factor, focalX, focalY) -> {
        suppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
    };

    public interface Zoomer {
        void zoomTo(float factor, float focalX, float focalY);
    }

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** Recomputes the matrix the image is drawn with: base placement, then zoom and pan. */
    public void refreshMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
    }

    public Matrix getDrawMatrix() {
        refreshMatrix();
        return drawMatrix;
    }

    public void applyMatrix() {
        imageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * Unlike PhotoView's setScale, a scale outside minScale to maxScale is applied here instead of
     * throwing IllegalArgumentException.
     */
    public void zoomToPoint(float scale, float focalX, float focalY, boolean animate) {
        if (animate) {
            imageView.post(new AnimatedZoomRunnable(this, getScale(), scale, focalX, focalY));
        } else {
            suppMatrix.setScale(scale, scale, focalX, focalY);
            applyMatrix();
        }
    }
}
