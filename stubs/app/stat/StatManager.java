// Stand-in for Baidu's mobile statistics SDK (not served here): the SDK's state that its init tasks read and set.
package app.stat;

public final class StatManager {
    /** True while a log send is under way. */
    public boolean running;
    /** True once the manifest settings have been applied. */
    public boolean initialized;
    public SessionTracker session = new SessionTracker();
}
