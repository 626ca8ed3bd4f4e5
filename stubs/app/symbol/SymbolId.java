// Stand-in for an id type of the Kotlin metadata libraries bundled here (not served under this name): only a type in StateCallback's signatures.
package app.symbol;

public interface SymbolId {
}
