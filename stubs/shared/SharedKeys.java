// Key holder read by com.app.kjrzhukkak30.databinding.StringDecoder; holds only the key, no text.
package shared;

public class SharedKeys {
    public static int mask;
}
