// Stand-in for Material's RoundedCornerTreatment as bundled here (not served under this name): a corner drawn round with its corner size as radius.
package app.shape;

public class CornerTreatment extends corners.CornerTreatmentBase {
}
