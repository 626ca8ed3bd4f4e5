// Stand-in for a reflection library's descriptors (not served here): class descriptors, the module, requests for classes that
// are not found, the loaders that build stand-in descriptors for them, and the empty source element.
package descriptors

import com.app.kjrzhukkak30.PermissionRequester
import names.ClassIdentifier
import params.ValueParameterImpl
import sources.SourceRef

// A class as the annotation loader sees it: its id and the value parameters of its constructor.
class ClassInfo(@JvmField val classId: ClassIdentifier, @JvmField val valueParameters: List<ValueParameterImpl> = emptyList())

class ModuleInfo

data class ClassRequest(@JvmField val classId: ClassIdentifier, @JvmField val typeParametersCount: List<*>)

// Kind 0 builds the descriptor of a class that is not found; kind 1 the empty package fragment (module, package name) of a name.
class NotFoundClassesLoader(@JvmField val owner: PermissionRequester, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        // Ignores typeParametersCount, which Kotlin uses to give the class that is not found its
        // type parameters.
        0 -> ClassInfo((argument as ClassRequest).classId)
        else -> Pair(owner.secondary as ModuleInfo, argument)
    }
}

object SourceElements {
    @JvmField
    val none = SourceRef()
}
