// Stand-in for a bundled library's per-thread instance holder (not served under this name): each thread sees its own value.
package locals;

public final class SharedInstances extends ThreadLocal<Object> {
}
