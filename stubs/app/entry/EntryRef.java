// Stand-in for a descriptor type of the Kotlin compiler libraries bundled here (not served under this name): only a type in ItemReader's signatures.
package app.entry;

public interface EntryRef {
}
