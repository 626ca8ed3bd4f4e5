// Stand-in for a bundled HTTP client's internals (not served under this name): the client's name, OkHttp's.
package httpinternal;

public final class HttpUtil {
    public static final String clientName = okhttp3.internal.Util.okHttpName;

    private HttpUtil() {
    }
}
