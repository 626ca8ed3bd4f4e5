// Stand-in for a packed-value list element (not served here): one small number.
package app.stat;

public class Element {
    public final int value;

    public Element(int value) {
        this.value = value;
    }
}
