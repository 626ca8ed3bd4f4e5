// Stand-in for the Kotlin compiler libraries' type parameter (not served under this name): only named in signatures.
package app.typeparams;

public class TypeParameter {
}
