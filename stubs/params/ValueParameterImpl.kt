// Stand-in for a reflection library's value parameter descriptor (not served here): a parameter's name and type.
package params

import names.Identifier

class ValueParameterImpl(@JvmField val name: Identifier, @JvmField val type: Any?)
