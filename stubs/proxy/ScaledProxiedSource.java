// Stand-in for a video library's scaled source wrapper (not served here): a video source tagged with its kind.
package proxy;

public class ScaledProxiedSource {
    public final int kind;
    public final Object source;

    public ScaledProxiedSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
