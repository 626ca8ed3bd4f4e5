/*
 * A ProxySelector that sends every connection direct: select answers any non-null URI with a
 * one-element list holding Proxy.NO_PROXY, and connectFailed ignores failures.
 */
package app.decoding;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import java.util.Collections;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();
    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioException) {
    }
    @Override
    public final List select(URI uri) {
        // A null URI is rejected with IllegalArgumentException before any list is built.
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        return Collections.singletonList(Proxy.NO_PROXY);
    }
}
