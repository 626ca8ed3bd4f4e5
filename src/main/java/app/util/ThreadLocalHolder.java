package app.util;

public abstract class ThreadLocalHolder {
    /**
     * Set once in the static block and used as ZERO in LimitBounds.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // The thread locals are created but never kept
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
