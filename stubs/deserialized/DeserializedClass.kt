// Stand-in for a reflection library's deserialized class descriptor (not served here): the class proto with the context it is read in.
package deserialized

import nameres.NameTable
import protos.ClassProto
import storage.Storage

open class DeserializedDescriptor

class DeserializedClass(@JvmField val classProto: ClassProto, @JvmField val context: Context) : DeserializedDescriptor() {
    class Context(@JvmField val nameResolver: NameTable, @JvmField val components: Components)

    class Components(@JvmField val storageManager: Storage)
}
