// Key holder read by app.decode.StringDecoderTwo; holds only the key, no text.
package app.support;

public class SeedSource {
    public static int seed;
}
