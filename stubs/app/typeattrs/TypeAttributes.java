// Stand-in for the Kotlin compiler libraries' Java type attributes (not served under this name): how a type is used while it is read.
package app.typeattrs;

import java.util.Set;

public class TypeAttributes {
    public final int usage;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    public final Set<?> visitedTypeParameters;
    public final int flags;

    public TypeAttributes(int usage, boolean isRaw, boolean isForAnnotationParameter, Set<?> visitedTypeParameters, int flags) {
        this.usage = usage;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
        this.flags = flags;
    }
}
