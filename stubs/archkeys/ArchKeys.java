// Key holder read by androidx.arch.core.util._u6dfu6e1u6e2u6e1u6e2; holds only the key, no text.
package archkeys;

public class ArchKeys {
    public static int xorKey;
}
