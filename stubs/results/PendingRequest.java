// Stand-in for a bundled task library's pending request (not served under this name): holds listeners until its result is set, then hands the result to them on an executor.
package results;

import androidx.constraintlayout.helper.widget.KindRunnable;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class PendingRequest {
    public final ArrayList<ResultListener> listeners = new ArrayList<>();
    public ResultState result;
    public Exception failure;

    public synchronized void addListener(ResultListener listener) {
        listeners.add(listener);
    }

    /** Sets the result; the listeners get it on executor. */
    public void setResult(ResultState state, Executor executor) {
        result = state;
        executor.execute(new KindRunnable(14, this));
    }

    public void fail(Exception e) {
        failure = e;
    }
}
