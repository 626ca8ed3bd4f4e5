/*
 * Produces, for a tree.Node, a new list holding its children followed by each child's value,
 * through one shared stateless INSTANCE.
 */
package app.text;

public final class NodeChildren implements functions.ChildrenFunction {
  public static final NodeChildren INSTANCE = new NodeChildren();

  @Override
  public final java.lang.Iterable children(Object obj) {
    tree.Node node = (tree.Node) obj;
    int flag = Flags.CODE;
    java.util.Collection children = node.getChildren();
    // Copying first lets the values be appended without changing the node's own collection.
    java.util.ArrayList arrayList = new java.util.ArrayList(kotlin.collections.CollectionsKt.toMutableList(children));
    // The cast requires getChildren to return an ArrayList; anything else throws
    // ClassCastException.
    for (tree.Node child : (java.util.ArrayList<tree.Node>) children) {
      arrayList.add(child.getValue());
    }
    return arrayList;
  }
}
