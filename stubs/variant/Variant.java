// Stand-in for a video library's variant (not served here): only named in signatures.
package variant;

public class Variant {
}
