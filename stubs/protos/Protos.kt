// Stand-in for a reflection library's metadata protos (not served here): the package, class and enum entry records read from metadata.
package protos

class PackageProto(@JvmField val classList: List<ClassProto>)

// Names are indexes into the name table; functionList and propertyList hold the name indexes of the members.
class ClassProto(
    @JvmField val fqNameIndex: Int,
    @JvmField val enumEntryList: List<EnumEntryProto> = emptyList(),
    @JvmField val functionList: List<Int> = emptyList(),
    @JvmField val propertyList: List<Int> = emptyList()
)

class EnumEntryProto(@JvmField val nameIndex: Int)
