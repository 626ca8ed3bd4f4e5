// Stand-in for the Kotlin compiler libraries' DescriptorKindFilter (not served here): one bit per kind of item, and the mask of all kinds.
package app.model;

public final class DescriptorKindFilter {
    public static final int CLASSIFIERS_MASK = 1;
    public static final int PACKAGES_MASK = 2;
    public static final int FUNCTIONS_MASK = 4;
    public static final int VARIABLES_MASK = 8;
    public static final int ALL_KINDS_MASK = CLASSIFIERS_MASK | PACKAGES_MASK | FUNCTIONS_MASK | VARIABLES_MASK;
}
