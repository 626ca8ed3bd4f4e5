package app.strings;

/**
 * Holds the parallelism check that dispatchers run before limiting themselves.
 */
public final class SchedulerHolder {
    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
