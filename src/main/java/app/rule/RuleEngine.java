/*
 * Declares the queries and operations a rule implementation offers over nodes, heads, shapes,
 * variants, lists, holders and term items. The declared methods include yes/no tests, such as the
 * is* methods, equality checks and containsGroupMarker; accessors that map one element to another
 * or to a TermResult, TermValue or Term; counts and indexed lookups; and void operations. Callers
 * hold only this interface, so every answer, including the treatment of null arguments and
 * out-of-range indexes, comes from the implementation.
 */
package app.rule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import app.element.Term;
import app.element.TermHolder;
import app.element.TermItem;
import app.element.TermMarker;
import app.element.TermResult;
import app.element.TermValue;
import app.element.TermWrapper;
import app.entry.EntrySlot;
import app.node.Node;
import app.node.NodeHead;
import app.node.NodeList;
import app.node.NodeShape;
import app.node.NodeVariant;
import app.source.ItemSource;

public interface RuleEngine {
    boolean isHeadMarked(NodeHead head);

    boolean isShapeMarked(NodeShape shape);

    boolean isNodeMarked(Node node);

    TermResult unwrapResult(TermWrapper wrapper);

    boolean isNodeError(Node node);

    boolean isNodeDynamic(Node node);

    boolean isHeadLocked(NodeHead head);

    boolean isShapeOptional(NodeShape shape);

    boolean isHeadShared(NodeHead head);

    /**
     * validateNode, attachHead, releaseNode and resetVariant return nothing, so any effect they
     * have is on their arguments or on the implementation's own state.
     */
    void validateNode(Node node);

    TermWrapper wrapNode(Node node);

    ShapeInfo shapeInfo(NodeShape shape);

    /**
     * collectNodes and headNodes return raw types, so the element type is not fixed by the
     * signature.
     */
    Set collectNodes(Node node);

    Term variantTerm(NodeVariant variant);

    boolean isHeadOpen(NodeHead head);

    boolean isNodeFlexible(Node node);

    NodeShape shapeOf(Node node);

    NodeVariant nextVariant(NodeVariant variant);

    int countGroups(EntrySlot slot);

    TermValue combineNodes(Node first, Node second);

    TermResult holderResult(TermHolder holder);

    TermValue variantValue(NodeVariant variant);

    boolean containsGroupMarker(EntrySlot slot, NodeHead head);

    boolean isItemOpen(TermItem item);

    boolean isHeadInline(NodeHead head);

    EntrySlot getByIndex(NodeHead head, int index);

    TermItem getByPosition(Node node, int index);

    int itemKind(TermItem item);

    int headSlotCount(NodeHead head);

    /**
     * Head and node equality go through these engine methods, so results can differ from equals on
     * the objects themselves.
     */
    boolean headsEqual(NodeHead first, NodeHead second);

    TermItem variantItemAt(NodeVariant variant, int index);

    boolean isHeadFinal(NodeHead head);

    TermValue itemValue(TermItem item);

    boolean isNodeStub(Node node);

    NodeList nodeList(Node node);

    boolean isNodeCaptured(Node node);

    TermItem getItemFromEngine(ItemSource source);

    TermResult nodeResult(Node node);

    NodeInfo nodeInfo(Node node);

    TermResult variantResult(NodeVariant variant);

    boolean nodesEqual(Node first, Node second);

    TermMarker variantMarker(NodeVariant variant);

    void attachHead(Node node, NodeHead head);

    TermResult variantBound(NodeVariant variant);

    int variantItemCount(NodeVariant variant);

    void releaseNode(Node node);

    TermItem listItemAt(NodeList list, int index);

    boolean isVariantFixed(NodeVariant variant);

    TermValue shapeValue(NodeShape shape);

    Term nodeTerm(Node node);

    TermResult toResult(Node node, boolean flag);

    Collection headNodes(NodeHead head);

    /**
     * fromList takes a raw ArrayList, so its element types are not checked at compile time.
     */
    TermValue fromList(ArrayList list);

    int listSize(NodeList list);

    TermHolder variantHolder(NodeVariant variant);

    void resetVariant(NodeVariant variant);

    boolean isValueValid(TermValue value);

    Node normalizeNode(Node node);

    boolean isVariantOpen(NodeVariant variant);

    int shapeSize(NodeShape shape);

    TermResult variantDefault(NodeVariant variant);

    TermResult holderFallback(TermHolder holder);

    boolean isHeadResolved(NodeHead head);
}
