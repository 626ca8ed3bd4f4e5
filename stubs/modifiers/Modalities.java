// Stand-in for the Kotlin compiler libraries' declaration defaults (not served under this name): the default attribute a new function gets.
package modifiers;

public final class Modalities {
    public static final Modality DEFAULT = new Modality("default");
}
