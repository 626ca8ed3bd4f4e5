// Stand-in for a library's start event (not served under this name): carries what started and hands it to its listener on a handler's thread.
package callback;

import android.os.Handler;

import com.app.kjrzhukkak30.TaskDispatcher;

public class StartEvent {
    /** Told when the work described by the event starts. */
    public interface Listener {
        void onStart(Object source, Object key, Object data, Object options, Object extra, StartEvent event);
    }

    public final Listener listener;
    public final Object source;
    public final Object key;
    public final Object data;
    public final Object options;
    public final Object extra;

    public StartEvent(Listener listener, Object source, Object key, Object data, Object options, Object extra) {
        this.listener = listener;
        this.source = source;
        this.key = key;
        this.data = data;
        this.options = options;
        this.extra = extra;
    }

    /** Delivers the event to the listener on the handler's thread. */
    public void post(Handler handler) {
        handler.post(new TaskDispatcher(20, this));
    }
}
