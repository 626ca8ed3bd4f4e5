package app.ui;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

/**
 * Immutable set of four CornerSize values, one per corner, plus a shared absolute corner size of
 * zero.
 */
public final class ShapeAppearanceModel {

    public static final AbsoluteCornerSize emptyCornerSize = new AbsoluteCornerSize(0.0F);
    public final CornerSize topLeft;
    public final CornerSize topRight;
    public final CornerSize bottomRight;
    public final CornerSize bottomLeft;

    /**
     * Arguments run clockwise from top left, and each field takes its same-named parameter even
     * though the assignments are in a different order.
     */
    public ShapeAppearanceModel(
            CornerSize topLeft,
            CornerSize topRight,
            CornerSize bottomRight,
            CornerSize bottomLeft) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
    }

}
