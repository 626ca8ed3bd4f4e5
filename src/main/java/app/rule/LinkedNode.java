/*
 * Immutable singly linked list cell: each node keeps a TermPayload and a link to the following
 * node, both fixed at construction.
 */
package app.rule;

import app.element.TermPayload;

public final class LinkedNode {
    public final LinkedNode next;
    public final TermPayload value;

    public LinkedNode(TermPayload value, LinkedNode node) {
        this.value = value;
        this.next = node;
    }
}
