// Stand-in for the Kotlin compiler libraries' JVM class name (not served under this name): the internal, slash-separated form of a class name.
package app.primitives;

public final class ClassNames {
    public final String internalName;

    private ClassNames(String internalName) {
        this.internalName = internalName;
    }

    public static ClassNames byFqNameWithoutInnerClasses(String fqName) {
        return new ClassNames(fqName.replace('.', '/'));
    }
}
