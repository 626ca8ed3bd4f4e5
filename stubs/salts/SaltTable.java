// Key holder read by app.ui2.PackedStringDecoder; holds only the key, no text.
package salts;

public class SaltTable {
    public static int salt;
}
