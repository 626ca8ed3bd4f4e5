package app.model;

/**
 * Singleton whose value is the base mask with both excluded masks removed.
 */
public final class FlagValue extends BaseValue {
    /**
     * Set once in the static block, so it is fixed before any getValue call.
     */
    public static final int flags;
    public static final FlagValue INSTANCE = new FlagValue();

    static {
        // the base mask with both excluded masks cleared
        flags = (~(ItemFilter.OTHER_EXCLUDED_MASK | ItemFilter.EXCLUDED_MASK)) & ItemFilter.BASE_MASK;
    }

    @Override // app.model.BaseValue
    public final int getValue() {
        return flags;
    }
}
