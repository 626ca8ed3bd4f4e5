// Key holder read by com.scwang.smart.refresh.header.falsify.HeaderStringCodec; holds only the key, no text.
package keys;

public class ResponseXorKeys {
    public static int xorKey;
}
