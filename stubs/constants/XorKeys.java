// Key holder read by app.decoding.StringDecryptor; holds only the key, no text.
package constants;

public class XorKeys {
    public static int key;
}
