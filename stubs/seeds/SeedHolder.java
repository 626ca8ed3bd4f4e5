// Key holder read by app.codec.secondary.StringDecoder6; holds only the key, no text.
package seeds;

public class SeedHolder {
    public static int seed;
}
