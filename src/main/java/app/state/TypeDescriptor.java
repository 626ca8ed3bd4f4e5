package app.state;

import app.types.TypeKind;

/**
 * Base type for type descriptors. It keeps one shared KindDescriptor constant for each of the
 * eight primitive kinds. Every descriptor prints through PrimitiveTypeNames.describe.
 */
public abstract class TypeDescriptor {
    public static final KindDescriptor BOOLEAN;
    public static final KindDescriptor CHAR;
    public static final KindDescriptor BYTE;
    public static final KindDescriptor SHORT;
    public static final KindDescriptor INT;
    public static final KindDescriptor FLOAT;
    public static final KindDescriptor LONG;
    public static final KindDescriptor DOUBLE;

    static {
        // Subclass instances are created inside the base class's static initializer, so these
        // constants exist as soon as either class initializes.
        BOOLEAN = new KindDescriptor(TypeKind.BOOLEAN);
        CHAR = new KindDescriptor(TypeKind.CHAR);
        BYTE = new KindDescriptor(TypeKind.BYTE);
        SHORT = new KindDescriptor(TypeKind.SHORT);
        INT = new KindDescriptor(TypeKind.INT);
        FLOAT = new KindDescriptor(TypeKind.FLOAT);
        LONG = new KindDescriptor(TypeKind.LONG);
        DOUBLE = new KindDescriptor(TypeKind.DOUBLE);
    }

    /**
     * Being final, toString prints every descriptor, each constant included, through the same
     * describe call.
     */
    @Override
    public final String toString() {
        return PrimitiveTypeNames.describe(this);
    }

}
