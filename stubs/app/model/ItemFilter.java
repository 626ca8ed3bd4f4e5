// Stand-in for the Kotlin compiler libraries' DescriptorKindFilter (not served under this name): one bit per kind of item, and the mask of all kinds.
package app.model;

public final class ItemFilter {
    public static final int CLASSIFIERS_MASK = 1;
    public static final int PACKAGES_MASK = 2;
    /** Functions. */
    public static final int EXCLUDED_MASK = 4;
    /** Variables. */
    public static final int OTHER_EXCLUDED_MASK = 8;
    public static final int BASE_MASK = CLASSIFIERS_MASK | PACKAGES_MASK | EXCLUDED_MASK | OTHER_EXCLUDED_MASK;
}
