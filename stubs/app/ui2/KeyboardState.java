// Stand-in for XPopup's keyboard height record (not served): the soft keyboard height last measured while a popup showed.
package app.ui2;

public final class KeyboardState {
    public static int currentHeight;
}
