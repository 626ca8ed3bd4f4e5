// Stand-in for an HTTP client's task-runner log helper (not served under this name): writes one FINE line per task event and formats run times.
package logging;

import java.util.logging.Logger;

import scheduler.ScheduledTask;

public final class TaskLogs {
    private TaskLogs() {
    }

    public static void log(Logger logger, ScheduledTask task, String queue, String message) {
        logger.fine(queue + " " + message + ": " + task.name);
    }

    /** Formats nanoseconds in the largest of us, ms and s that keeps the value at 1 or more. */
    public static String formatDuration(long nanos) {
        // Truncates and does not pad, unlike OkHttp's, which rounds and pads.
        if (Math.abs(nanos) < 1_000_000L) {
            return nanos / 1_000L + " us";
        }
        if (Math.abs(nanos) < 1_000_000_000L) {
            return nanos / 1_000_000L + " ms";
        }
        return nanos / 1_000_000_000L + " s";
    }
}
