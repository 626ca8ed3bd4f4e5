// Stand-in for a bundled HTTP client's internals (not served under these names): named dispatcher threads, handed on to OkHttp's.
package httpinternal

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(name: String, daemon: Boolean) : ThreadFactory by okhttp3.internal.threadFactory(name, daemon)
