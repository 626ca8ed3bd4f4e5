// Key holder read by app.network.StringDecoder; holds only the key, no text.
package masks;

public class MaskTable {
    public static int mask;
}
