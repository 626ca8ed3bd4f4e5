// Stand-in for a name filter of the Kotlin compiler libraries bundled here (not served under this name): only a type in ItemReader's signatures.
package app.function;

public interface Selector {
}
