// Stand-in for a reflection library's deserialization types (not served here): the data found for a class, the source that finds it
// and a supplier of a lazily given type.
package deserialization

import metadata.MetadataVersionInfo
import names.ClassIdentifier
import nameres.NameTable
import protos.ClassProto
import sources.SourceRef

data class ClassData(
    @JvmField val nameTable: NameTable,
    @JvmField val classProto: ClassProto,
    @JvmField val metadataVersion: MetadataVersionInfo,
    @JvmField val source: SourceRef
)

interface ClassDataSource {
    fun findClassData(classId: ClassIdentifier): ClassData?
}

// Kind 1 supplies the type it was given.
class TypeSupplier(@JvmField val kind: Int, private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}
