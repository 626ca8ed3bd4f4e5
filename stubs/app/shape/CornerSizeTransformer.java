// Stand-in for Material's ShapeAppearanceModel.CornerSizeUnaryOperator as bundled here (not served under this name): maps one corner size to another.
package app.shape;

import com.google.android.material.shape.CornerSize;

public interface CornerSizeTransformer {
    CornerSize apply(CornerSize cornerSize);
}
