// Stand-in for a name type of the Kotlin compiler libraries bundled here (not served under this name): only a type in ItemReader's signatures.
package app.key;

public interface LookupKey {
}
