// Key holder read by com.arialyy.aria.ArialyyStringDecoder; holds only the key, no text.
package requestkeys;

public class RequestXorKeys {
    public static int mask;
}
