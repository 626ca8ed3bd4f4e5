// Stand-in for a bundled task library's result listener (not served under this name): handed in by the caller that waits for a result.
package results;

public interface ResultListener {
    void onResult(Object value);
}
