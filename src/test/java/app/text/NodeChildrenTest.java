package app.text;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;
import tree.Node;

public class NodeChildrenTest {
    static Node node(Object value, Node... children) {
        return new Node() {
            public Collection getChildren() { return new ArrayList<>(Arrays.asList(children)); }
            public Object getValue() { return value; }
        };
    }

    @Test
    public void childrenThenTheirValues() {
        Node a = node("a"), b = node("b");
        // Expected order is every child first, then each child's value in the same order.
        assertEquals(Arrays.asList(a, b, "a", "b"), NodeChildren.INSTANCE.children(node("root", a, b)));
    }
}
