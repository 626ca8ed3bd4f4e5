// Stand-in for a mobile-stats SDK's debug socket connection (not served): queues outgoing frames and writes them to the socket on a writer thread.
package analytics;

import com.app.kjrzhukkak30.TaskDispatcher;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SocketConnection {
    public final BlockingQueue<ByteBuffer> outQueue = new LinkedBlockingQueue<>();
    private final Socket socket;
    private Thread writer;

    public SocketConnection(Socket socket) {
        this.socket = socket;
    }

    public void start() throws IOException {
        writer = new Thread(new TaskDispatcher(18, new SocketWriter(this, socket.getOutputStream())));
        writer.start();
    }

    public void send(byte[] data) {
        outQueue.add(ByteBuffer.wrap(data));
    }

    /** A failed write ends the connection. */
    public void onWriteError() {
        close();
    }

    public void close() {
        if (writer != null) {
            writer.interrupt();
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
