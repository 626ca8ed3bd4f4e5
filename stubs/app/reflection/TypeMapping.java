// Stand-in for a reflection library's type mapping (not served here): the JVM type of a type reference.
package app.reflection;

import java.lang.reflect.Type;

import app.metadata.TypeReference;
import kotlin.jvm.JvmClassMappingKt;

public final class TypeMapping {
    /**
     * The reference's class; a primitive one is boxed when forceWrapper is set.
     */
    public static Type resolveType(TypeReference type, boolean forceWrapper) {
        Class<?> classifier = type.classifier;
        if (forceWrapper && classifier.isPrimitive()) {
            return JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(classifier));
        }
        return classifier;
    }
}
