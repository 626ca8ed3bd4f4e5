package app.util;

/**
 * Abstract holder of shared long and int bound constants, where ZERO takes
 * ThreadLocalHolder.DEFAULT_INDEX.
 */
public abstract class LimitBounds implements Comparable{
    public static final int ZERO = ThreadLocalHolder.DEFAULT_INDEX;
    public static final long MAX_LONG = Long.MAX_VALUE;
    public static final long NEAR_MIN_LONG = Long.MIN_VALUE + 0x00000003;

}
