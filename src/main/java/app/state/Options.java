package app.state;

/**
 * Immutable bundle of boolean flags and links to other Options instances. It has a single
 * constructor whose int mask overrides chosen arguments before they are stored. DEFAULT is built
 * from a second, fully masked instance.
 */
public final class Options {
    public static final Options DEFAULT;

    static {
        // Mask 1023 sets all ten bits from 0x1 to 0x200, so this inner instance ends with
        // strictMode, lenient and ignoreErrors true, the other flags false and every link null.
        Options options = new Options(false, false, false, false, false, null, false, null, null, false, 1023);
        // Mask 988 (0x3DC) leaves bits 0x1, 0x2 and 0x20 clear, so DEFAULT keeps the inner
        // instance as parent, copies it into fallback and child, and sets ignoreErrors true.
        DEFAULT = new Options(false, false, false, false, false, options, false, null, null, false, 988);
    }

    public final boolean inline, cached, strictMode, lenient;
    public final Options child;
    public final Options parent;
    public final boolean verbose, tail;
    public final boolean ignoreErrors;
    public final Options fallback;


    public Options(boolean strictMode, boolean lenient, boolean verbose, boolean cached, boolean inline,
                   Options parent,
                   boolean ignoreErrors, Options fallback, Options child, boolean tail,
                   int mask) {
        // Each set bit forces one argument to a fixed value or to parent, and a clear bit leaves
        // that argument as given.
        if ((mask & 0x1) != 0)
            strictMode =  true;
        if ((mask & 0x2) != 0)
            lenient = true;
        if ((mask & 0x4) != 0)
            verbose = false;
        if ((mask & 0x8) != 0)
            cached = false;
        if ((mask & 0x10) != 0)
            inline = false;
        if ((mask & 0x20) != 0)
            parent = null;
        if ((mask & 0x40) != 0)
            ignoreErrors = true;
        // Runs after the 0x20 check, so with both bits set fallback takes the already-nulled
        // parent.
        if ((mask & 0x80) != 0)
            fallback = parent;
        if ((mask & 0x0100) != 0)
            child = parent;
        if ((mask & 0x0200) != 0)
            tail = false;
        this.strictMode = strictMode;
        this.lenient = lenient;
        this.verbose = verbose;
        this.cached = cached;
        this.inline = inline;
        this.parent = parent;
        this.ignoreErrors = ignoreErrors;
        this.fallback = fallback;
        this.child = child;
        this.tail = tail;
    }
}
