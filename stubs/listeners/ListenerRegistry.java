// Stand-in for a bundled library's listener registry (not served under this name): the entries waiting for results, and where a result is delivered.
package listeners;

import java.util.ArrayList;

public class ListenerRegistry {
    public interface Dispatcher {
        void dispatch(Object value, ListenerResult result);
    }

    public final ArrayList<ListenerEntry> listeners = new ArrayList<>();
    public final Dispatcher dispatcher;
    public boolean done;

    public ListenerRegistry(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
