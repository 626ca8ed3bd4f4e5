// Stand-in for a bundled task library's result (not served under this name): a value, or the error that stands in for it.
package results;

public class ResultState {
    public final Object value;
    public final Exception error;

    public ResultState(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }
}
