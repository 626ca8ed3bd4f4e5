// Stand-in for Material's MaterialShapeUtils (not public in the served version): the corner treatment for a cornerFamily attribute value.
package utils;

import app.shape.CornerTreatment;
import corners.CornerTreatmentBase;

public final class MaterialShapeUtils {
    /** 1 (cut) gives a plain, non-rounded treatment; 0 (rounded) and anything else a rounded one. */
    public static CornerTreatmentBase createCornerTreatment(int cornerFamily) {
        // Material returns a CutCornerTreatment for 1; this stub does not.
        return cornerFamily == 1 ? new CornerTreatmentBase() : new CornerTreatment();
    }
}
