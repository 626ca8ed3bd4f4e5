// Key holder read by androidx.constraintlayout.helper.widget.StringDecoderB; holds only the key, no text.
package textkeys;

public class TextKeys {
    public static int xorKey;
}
