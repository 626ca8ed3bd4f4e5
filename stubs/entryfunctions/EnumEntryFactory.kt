// Stand-in for a reflection library's enum entry lookup (not served here): finds the entry record of an enum class by name.
package entryfunctions

import com.app.kjrzhukkak30.PermissionRequester
import deserialized.DeserializedClass

// Kind 4: the entry with the given name among the entries the owner keyed by name, or null when there is none.
class EnumEntryFactory(@JvmField val kind: Int, private val owner: PermissionRequester, @JvmField val descriptor: DeserializedClass) :
    (Any?) -> Any? {
    override fun invoke(name: Any?): Any? = (owner.primary as Map<*, *>)[name]
}
