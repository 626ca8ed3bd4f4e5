// Stand-in for a reflection library's annotation argument constants (not served here): the values an annotation's arguments hold.
package constants

import annotationmodel.AnnotationInfo
import deserialization.TypeSupplier
import names.ClassIdentifier

// A class literal such as Foo::class, or Array<Foo>::class with arrayDimensions 1.
data class ClassLiteral(@JvmField val classId: ClassIdentifier, @JvmField val arrayDimensions: Int)

data class NormalClassReference(@JvmField val value: ClassLiteral)

data class ClassConstant(@JvmField val value: NormalClassReference)

data class EnumConstant(@JvmField val enumClassId: ClassIdentifier, @JvmField val entryName: names.Identifier)

data class AnnotationConstant(@JvmField val value: AnnotationInfo)

class TypedArrayConstant(@JvmField val value: List<Any?>, @JvmField val typeSupplier: TypeSupplier)
