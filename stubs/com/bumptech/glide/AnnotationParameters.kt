// Stand-in for a reflection library's annotation parameter lookup (not part of Glide; not served here): the constructor parameter
// of an annotation class with a given name.
package com.bumptech.glide

import descriptors.ClassInfo
import names.Identifier
import params.ValueParameterImpl

object AnnotationParameters {
    @JvmStatic
    fun findByName(name: Identifier, annotationClass: ClassInfo): ValueParameterImpl? =
        annotationClass.valueParameters.singleOrNull { it.name == name }
}
