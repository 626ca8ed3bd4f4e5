// Stand-in for the Kotlin compiler libraries' DescriptorVisibilities (not served under this name): the visibility a generated clone function gets.
package modifiers;

public final class Visibilities {
    public static final Modality DEFAULT = new Modality("protected");
}
