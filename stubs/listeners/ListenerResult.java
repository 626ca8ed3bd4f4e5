// Stand-in for a bundled library's listener result (not served under this name): what a finished task produced, or its error.
package listeners;

public class ListenerResult {
    public final Object value;
    public final Exception error;

    public ListenerResult(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }
}
