// Stand-in for Kotlin's one-argument function type as bundled here (not served under this name): gives the children of a node.
package functions;

public interface ChildrenFunction {
    Iterable children(Object node);
}
