// Stand-in for the Kotlin compiler libraries' JvmPrimitiveType (not served under this name): the eight primitive kinds with their JVM descriptors and wrapper class names.
package app.types;

public enum TypeKind {
    BOOLEAN("Z", "java.lang.Boolean"), CHAR("C", "java.lang.Character"), BYTE("B", "java.lang.Byte"),
    SHORT("S", "java.lang.Short"), INT("I", "java.lang.Integer"), FLOAT("F", "java.lang.Float"),
    LONG("J", "java.lang.Long"), DOUBLE("D", "java.lang.Double");

    public final String desc;
    public final String wrapperFqName;

    TypeKind(String desc, String wrapperFqName) {
        this.desc = desc;
        this.wrapperFqName = wrapperFqName;
    }
}
