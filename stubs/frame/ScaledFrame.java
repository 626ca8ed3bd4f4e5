// Stand-in for a video library's scaled period frame (not served here): only named in signatures.
package frame;

public class ScaledFrame extends Frame {
}
