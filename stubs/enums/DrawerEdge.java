// Stand-in for XPopup's drawer position enum (not served): the side a drawer slides in from.
package enums;

public enum DrawerEdge {
    Left, Right
}
