// Stand-in for a lookup location of the Kotlin compiler libraries bundled here (not served under this name): only a type in ItemReader's signatures.
package app.origin;

public interface LookupOrigin {
}
