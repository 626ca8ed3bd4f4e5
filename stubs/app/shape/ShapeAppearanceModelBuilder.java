// Stand-in for Material's ShapeAppearanceModel.Builder as bundled here (not served under this name): collects corner treatments, corner sizes and edges, and builds the model from them.
package app.shape;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.EdgeTreatment;

import corners.CornerTreatmentBase;

public final class ShapeAppearanceModelBuilder {
    public CornerTreatmentBase topLeftCorner;
    public CornerTreatmentBase topRightCorner;
    public CornerTreatmentBase bottomRightCorner;
    public CornerTreatmentBase bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;

    /** Starts from a plain rectangle, as ShapeAppearanceModel() does. */
    public ShapeAppearanceModelBuilder() {
        ShapeAppearanceModel defaults = new ShapeAppearanceModel();
        topLeftCorner = defaults.topLeftCorner;
        topRightCorner = defaults.topRightCorner;
        bottomRightCorner = defaults.bottomRightCorner;
        bottomLeftCorner = defaults.bottomLeftCorner;
        topLeftCornerSize = defaults.topLeftCornerSize;
        topRightCornerSize = defaults.topRightCornerSize;
        bottomRightCornerSize = defaults.bottomRightCornerSize;
        bottomLeftCornerSize = defaults.bottomLeftCornerSize;
        topEdge = defaults.topEdge;
        rightEdge = defaults.rightEdge;
        bottomEdge = defaults.bottomEdge;
        leftEdge = defaults.leftEdge;
    }

    /** Leaves everything unset, for a caller that sets every field. */
    public ShapeAppearanceModelBuilder(int unused) {
    }

    /** The corner size an old-style treatment carried; these treatments carry none, so -1. */
    public static float compatCornerTreatment(CornerTreatmentBase treatment) {
        // Always -1 here; Material's Builder returns a RoundedCornerTreatment's radius or a
        // CutCornerTreatment's size instead.
        return -1f;
    }

    public ShapeAppearanceModel build() {
        ShapeAppearanceModel model = new ShapeAppearanceModel(0);
        model.topLeftCorner = topLeftCorner;
        model.topRightCorner = topRightCorner;
        model.bottomRightCorner = bottomRightCorner;
        model.bottomLeftCorner = bottomLeftCorner;
        model.topLeftCornerSize = topLeftCornerSize;
        model.topRightCornerSize = topRightCornerSize;
        model.bottomRightCornerSize = bottomRightCornerSize;
        model.bottomLeftCornerSize = bottomLeftCornerSize;
        model.topEdge = topEdge;
        model.rightEdge = rightEdge;
        model.bottomEdge = bottomEdge;
        model.leftEdge = leftEdge;
        return model;
    }
}
