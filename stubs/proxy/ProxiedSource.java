// Stand-in for a video library's source wrapper (not served here): a video source tagged with its kind.
package proxy;

public class ProxiedSource {
    public final Object source;
    public final int kind;

    public ProxiedSource(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
