// Stand-in for a reflection library's binary annotation loader (not served here): resolves annotation classes and starts the
// visitor that builds each annotation.
package annotationloading

import binaryclass.AnnotationLoadingVisitor
import com.app.kjrzhukkak30.PermissionRequester
import descriptors.ClassInfo
import names.ClassIdentifier
import sources.SourceRef

// Classes are looked up in the known classes first; an unknown id gets the not-found descriptor of notFoundClasses (kind 12).
class BinaryAnnotationLoader(private val classes: Map<ClassIdentifier, ClassInfo>, private val notFoundClasses: PermissionRequester) {

    fun loadAnnotation(classId: ClassIdentifier, source: SourceRef, result: MutableList<Any?>): AnnotationLoadingVisitor {
        val annotationClass = classes[classId] ?: notFoundClasses.getNotFoundClass(classId, emptyList<Int>())
        return AnnotationLoadingVisitor(this, classId, annotationClass, result)
    }

    // Metadata and the annotations that only describe other annotations are not loaded.
    fun loadAnnotationIfNotSpecial(classId: ClassIdentifier, source: SourceRef, result: MutableList<Any?>): AnnotationLoadingVisitor? =
        if (classId.asString() in SPECIAL) null else loadAnnotation(classId, source, result)

    // The container the compiler makes for a repeatable annotation is the nested class named Container.
    fun isImplicitRepeatableContainer(classId: ClassIdentifier): Boolean = classId.isNested && classId.shortName == "Container"

    companion object {
        private val SPECIAL = setOf(
            "kotlin/Metadata", "java/lang/annotation/Target", "java/lang/annotation/Retention", "java/lang/annotation/Documented"
        )

        // Primitive, string and array values are their own constants.
        @JvmStatic
        fun createConstant(loader: BinaryAnnotationLoader, name: names.Identifier?, value: Any?): Any? = value
    }
}
