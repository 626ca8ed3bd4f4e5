// Key holder read by app.strings.HexXorDecoderB; holds only the key, no text.
package app.constants;

public class Constants {
    public static int mask;
}
