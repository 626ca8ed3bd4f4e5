// Stand-in for a bundled library's listener entry (not served under this name): one listener value waiting for the result of a task.
package listeners;

import items.ItemTask;

public class ListenerEntry {
    public final Object value;
    public final ItemTask source;
    public boolean pending = true;
    public boolean notified;

    public ListenerEntry(Object value, ItemTask source) {
        this.value = value;
        this.source = source;
    }
}
