// Stand-in for Material's CornerTreatment as bundled here (not served under this name): a corner drawn square, the base of the other corner treatments.
package corners;

public class CornerTreatmentBase {
}
