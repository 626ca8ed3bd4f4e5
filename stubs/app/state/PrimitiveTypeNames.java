// Stand-in for the Kotlin compiler libraries' JvmTypeFactory.toString (not served under this name): the JVM descriptor of a type descriptor.
package app.state;

public final class PrimitiveTypeNames {
    public static String describe(TypeDescriptor type) {
        if (type instanceof KindDescriptor) {
            return ((KindDescriptor) type).kind.desc;
        }
        return type.getClass().getName();
    }
}
