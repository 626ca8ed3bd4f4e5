// Stand-in for a media library's parser exception (not served here): input that could not be parsed.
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
