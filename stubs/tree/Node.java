// Stand-in for a tree node of the bundled library (not served under this name): its children and its value.
package tree;

import java.util.Collection;

public interface Node {
    Collection getChildren();

    Object getValue();
}
