package app.model;

/**
 * Singleton whose value is the mask of all kinds with the function and variable kinds removed.
 */
public final class FlagValue extends BaseValue {
    /**
     * Set once in the static block, so it is fixed before any getValue call.
     */
    public static final int flags;
    public static final FlagValue INSTANCE = new FlagValue();

    static {
        // all kinds but functions and variables
        flags = (~(DescriptorKindFilter.VARIABLES_MASK | DescriptorKindFilter.FUNCTIONS_MASK)) & DescriptorKindFilter.ALL_KINDS_MASK;
    }

    @Override // app.model.BaseValue
    public final int getValue() {
        return flags;
    }
}
