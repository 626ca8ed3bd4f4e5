// Key holder read by app.decoding.StringDecryptorLoop; holds only the key, no text.
package decoder;

public class DecoderKeys {
    public static int key;
}
