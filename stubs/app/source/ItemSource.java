// Stand-in for a type-system marker of the Kotlin compiler libraries bundled here (not served under this name): only a type in RuleEngine's signatures.
package app.source;

public interface ItemSource {
}
