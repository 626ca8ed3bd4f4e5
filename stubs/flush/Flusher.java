// Stand-in for a bundled library's buffered writer (not served under this name): collects text and writes it out in one flush, which the first pending write schedules.
package flush;

import androidx.constraintlayout.helper.widget.KindRunnable;

import java.io.IOException;
import java.io.Writer;
import java.util.concurrent.Executor;

public class Flusher {
    private final Writer out;
    private final Executor executor;
    private final StringBuilder pending = new StringBuilder();

    public Flusher(Writer out, Executor executor) {
        this.out = out;
        this.executor = executor;
    }

    public synchronized void write(String text) {
        boolean idle = pending.length() == 0;
        pending.append(text);
        if (idle) {
            executor.execute(new KindRunnable(16, this));
        }
    }

    public synchronized void flush() {
        try {
            out.write(pending.toString());
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        pending.setLength(0);
    }
}
