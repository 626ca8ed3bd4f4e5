/*
 * ArrayList whose constructor only sets the starting capacity, adding nothing else.
 */
package app.list;

public final class PresizedArrayList extends java.util.ArrayList {
  public PresizedArrayList(int capacity) {
    super(capacity);
  }
}
