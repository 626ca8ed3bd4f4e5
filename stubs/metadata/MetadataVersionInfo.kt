// Stand-in for a reflection library's metadata version (not served here): passed through with class data.
package metadata

class MetadataVersionInfo
