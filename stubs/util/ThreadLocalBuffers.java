// Stand-in for a bundled library's per-thread scratch buffers (not served under this name): only created, one per thread.
package util;

public final class ThreadLocalBuffers {
}
