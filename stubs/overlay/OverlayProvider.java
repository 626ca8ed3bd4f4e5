// Stand-in for Material's ElevationOverlayProvider as bundled here (not served under this name): only a type the shape drawable state holds.
package overlay;

public class OverlayProvider {
}
