// Key holder read by app.decode.StringDecoderThree; holds only the key, no text.
package app.common;

public class CommonSeed {
    public static int seed;
}
