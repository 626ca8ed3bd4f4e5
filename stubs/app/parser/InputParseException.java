// Stand-in for a media library's parser exception (ExoPlayer is served, but not under the renamed names the code uses): input that could not be parsed.
package app.parser;

import java.io.IOException;

public class InputParseException extends IOException {
    public InputParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static InputParseException createMalformed(Throwable cause, String message) {
        return new InputParseException(message, cause);
    }
}
