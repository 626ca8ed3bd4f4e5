// Stand-in for a video library's period frame (not served here): only named in signatures.
package frame;

public class Frame {
}
