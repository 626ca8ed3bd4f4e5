// Stand-in for a mobile-stats SDK's socket writer (not served): the connection whose queue it drains and the stream it writes to.
package analytics;

import java.io.OutputStream;

public class SocketWriter {
    public final SocketConnection connection;
    public final OutputStream outputStream;

    public SocketWriter(SocketConnection connection, OutputStream outputStream) {
        this.connection = connection;
        this.outputStream = outputStream;
    }
}
