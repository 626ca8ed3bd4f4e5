// Stand-in for a reflection library's binary class annotation visitors (not served here): the visitor interfaces, the visitor that
// builds one annotation from its arguments, and the collector of member annotations by signature.
package binaryclass

import annotationloading.BinaryAnnotationLoader
import annotationmodel.AnnotationInfo
import com.app.kjrzhukkak30.PermissionRequester
import constants.AnnotationConstant
import constants.ClassConstant
import constants.ClassLiteral
import constants.EnumConstant
import constants.NormalClassReference
import descriptors.ClassInfo
import descriptors.SourceElements
import names.ClassIdentifier
import names.Identifier

interface ArgumentVisitor {
    fun visit(name: Identifier?, value: Any?)
    fun visitClassLiteral(name: Identifier?, value: ClassLiteral)
    fun visitEnum(name: Identifier?, enumClassId: ClassIdentifier, entryName: Identifier)
    fun visitAnnotation(classId: ClassIdentifier, name: Identifier?): ArgumentVisitor?
    fun visitArray(name: Identifier?): ArrayArgumentVisitor?
    fun visitEnd()
}

interface ArrayArgumentVisitor {
    fun visit(value: Any?)
    fun visitClassLiteral(value: ClassLiteral)
    fun visitEnum(enumClassId: ClassIdentifier, entryName: Identifier)
    fun visitAnnotation(classId: ClassIdentifier): ArgumentVisitor
    fun visitEnd()
}

// Collects the arguments of one annotation; at the end the finished annotation is added to result.
class AnnotationLoadingVisitor(
    @JvmField val loader: BinaryAnnotationLoader,
    @JvmField val annotationClassId: ClassIdentifier,
    @JvmField val annotationClass: ClassInfo,
    @JvmField val result: MutableList<Any?>
) : ArgumentVisitor {
    @JvmField
    val arguments = HashMap<Identifier?, Any?>()

    override fun visit(name: Identifier?, value: Any?) {
        if (name != null) arguments[name] = BinaryAnnotationLoader.createConstant(loader, name, value)
    }

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral) {
        arguments[name] = ClassConstant(NormalClassReference(value))
    }

    override fun visitEnum(name: Identifier?, enumClassId: ClassIdentifier, entryName: Identifier) {
        arguments[name] = EnumConstant(enumClassId, entryName)
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: Identifier?): ArgumentVisitor? {
        val list = ArrayList<Any?>()
        val visitor = loader.loadAnnotation(classId, SourceElements.none, list)
        return object : ArgumentVisitor by visitor {
            override fun visitEnd() {
                visitor.visitEnd()
                arguments[name] = AnnotationConstant(list.single() as AnnotationInfo)
            }
        }
    }

    override fun visitArray(name: Identifier?): ArrayArgumentVisitor? = PermissionRequester(loader, name, this)

    override fun visitEnd() {
        // An implicit repeatable container is not kept: its array visitor added the annotations it holds.
        if (loader.isImplicitRepeatableContainer(annotationClassId)) return
        result.add(AnnotationInfo(annotationClass, arguments))
    }
}

data class MemberSignature(@JvmField val signature: String)

class MemberAnnotationCollector(@JvmField val loader: BinaryAnnotationLoader) {
    @JvmField
    val memberAnnotations = HashMap<MemberSignature, MutableList<Any?>>()
}
