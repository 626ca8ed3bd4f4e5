// Stand-in for the Kotlin compiler libraries' JVM type factory (not served under this name): the descriptor of a class type.
package app.state;

public final class TypeDescriptorFactory {
    public static TypeDescriptor createObjectType(String internalName) {
        return new ObjectType(internalName);
    }

    public static final class ObjectType extends TypeDescriptor {
        public final String internalName;

        ObjectType(String internalName) {
            this.internalName = internalName;
        }
    }
}
