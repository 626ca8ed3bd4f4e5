// Key holder read by androidx.arch.core.util.StringDecoder; holds only the key, no text.
package archkeys;

public class ArchKeys {
    public static int xorKey;
}
