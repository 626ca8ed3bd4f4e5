// Stand-in for a reflection library's annotation descriptor (not served here): an annotation class with its argument values by name.
package annotationmodel

import descriptors.ClassInfo
import names.Identifier

data class AnnotationInfo(@JvmField val annotationClass: ClassInfo, @JvmField val arguments: Map<Identifier?, Any?>)
