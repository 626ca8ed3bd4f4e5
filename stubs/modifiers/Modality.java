// Stand-in for a declaration attribute of the Kotlin compiler libraries bundled here (not served under this name): a named constant.
package modifiers;

public final class Modality {
    public final String name;

    public Modality(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
