// Key holder read by async.AsyncCodec; holds only the key, no text.
package keys;

public class XorKeys {
    public static int seed;
}
