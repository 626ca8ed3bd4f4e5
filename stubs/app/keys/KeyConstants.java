// Key holder read by app.ui.TextDecoder; holds only the key, no text.
package app.keys;

public class KeyConstants {
    public static int MASK;
}
