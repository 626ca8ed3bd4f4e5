// Key holder read by com.arialyy.aria.core.inf.InfStringDecoder; holds only the key, no text.
package responsekeys;

public class ResponseXorKeys {
    public static int mask;
}
