// Stand-in for a reflection library's type reference (not served here): a class, with an optional way to compute its full JVM type.
package app.metadata;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;

public class TypeReference {
    public final Class<?> classifier;
    public final Function0<Type> computeJavaType;

    public TypeReference(Class<?> classifier, Function0<Type> computeJavaType) {
        this.classifier = classifier;
        this.computeJavaType = computeJavaType;
    }
}
