// Key holder read by androidx.constraintlayout.helper.widget._u6dfu6e1u6e3u6e4u6e8; holds only the key, no text.
package textkeys;

public class TextKeys {
    public static int xorKey;
}
