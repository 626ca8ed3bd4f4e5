// Stand-in for a reflection library's member name computation (not served here): the names of a class's functions and properties.
package memberfunctions

import com.app.kjrzhukkak30.PermissionRequester
import deserialized.DeserializedClass
import nameutil.NameLookup

// Kind 17: the function and property names of the owner's enum class, resolved through its name table.
class MemberNamesFunction(@JvmField val kind: Int, private val owner: PermissionRequester) : () -> Any? {
    override fun invoke(): Any? {
        val descriptor = owner.quaternary as DeserializedClass
        val proto = descriptor.classProto
        return (proto.functionList + proto.propertyList).mapTo(LinkedHashSet()) { NameLookup.nameOf(descriptor.context.nameResolver, it) }
    }
}
