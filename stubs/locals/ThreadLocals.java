// Stand-in for a bundled library's thread-local factory (not served under this name): makes the process-wide per-thread holder.
package locals;

public final class ThreadLocals {
    public static SharedInstances createInstances() {
        return new SharedInstances();
    }
}
