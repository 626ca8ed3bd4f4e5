// Stand-in for a delegate type of the Kotlin compiler libraries bundled here (not served under this name): only a type DelegateHolder holds.
package descriptors;

public interface Delegate {
}
