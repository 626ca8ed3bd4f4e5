// Stand-in for a type-system marker of the Kotlin compiler libraries bundled here (not served under this name): only a type in the signatures of app.rule's classes.
package app.element;

public interface TermResult {
}
