package app.state;

import app.types.TypeKind;

/**
 * Wraps one TypeKind as a TypeDescriptor, so each primitive kind can share a descriptor constant.
 */
public final class KindDescriptor extends TypeDescriptor {

    public final TypeKind kind;

    public KindDescriptor(TypeKind kind) {
        super();
        this.kind = kind;
    }
}
