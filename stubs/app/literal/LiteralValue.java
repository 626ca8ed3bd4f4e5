// Stand-in for a value type of the Kotlin metadata libraries bundled here (not served under this name): only a type in StateCallback's signatures.
package app.literal;

public interface LiteralValue {
}
