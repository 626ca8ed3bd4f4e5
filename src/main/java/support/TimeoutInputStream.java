package support;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import errors.ArgumentException;

public final class TimeoutInputStream extends BufferedInputStream {
    public static final int DEFAULT_VALUE = 0;
    public final int initialLimit;
    public long timeoutNanos = 0L;
    public boolean interrupted;
    public final boolean limited;
    public int remaining;
    public long startNanos;
    
    public TimeoutInputStream(InputStream inputStream, int limit) {
        // Wraps the stream with a 32 KiB buffer.
        super(inputStream, 32768);
        if (limit < 0) {
            throw new ArgumentException("Must be true");
        }
        this.initialLimit = limit;
        this.remaining = limit;
        // A limit of 0 means no byte limit; a negative limit is rejected above.
        this.limited = limit != 0;
        this.startNanos = System.nanoTime();
    }
    
    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.interrupted) {
            // Once an interrupt has been seen, every later read reports end of stream.
            return -1;
        }
        boolean isLimited = this.limited;
        if (isLimited && this.remaining <= 0) {
            return -1;
        }
        // Thread.interrupted() clears the thread's interrupt flag, so the interrupted field
        // records it for later reads.
        if (Thread.interrupted()) {
            this.interrupted = true;
            return -1;
        } else if (this.timeoutNanos != 0 && System.nanoTime() - this.startNanos > this.timeoutNanos) {
            throw new SocketTimeoutException("Read timeout");
        } else {
            if (isLimited && length > this.remaining) {
                // Clamps the request, so with 10 bytes remaining a 100-byte read asks for only 10.
                length = this.remaining;
            }
            try {
                int read = super.read(buffer, offset, length);
                // End of stream (-1) takes nothing from the budget.
                this.remaining -= Math.max(read, 0);
                return read;
            } catch (SocketTimeoutException unused) {
                // A socket timeout on a single read is reported as 0 bytes read, not as an error.
                return 0;
            }
        }
    }
    
    // Restores the remaining budget to what it was at the mark.
    @Override
    public final void reset() throws IOException {
        // The bytes read since the mark are pos - markpos of the buffer; they go back to the
        // budget. For example, 20 bytes read after the mark add 20 to remaining.
        int sinceMark = this.pos - this.markpos;
        super.reset();
        this.remaining += sinceMark;
    }
}
