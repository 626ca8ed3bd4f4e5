// Stand-in for a reflection library's source element (not served here): where a declaration came from.
package sources

open class SourceRef
