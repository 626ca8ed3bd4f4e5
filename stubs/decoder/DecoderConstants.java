// Key holder read by app.regex.StringDecoder; holds only the key, no text.
package decoder;

public class DecoderConstants {
    public static int seed;
}
