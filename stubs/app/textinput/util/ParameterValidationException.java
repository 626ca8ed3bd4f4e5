// Stand-in for a library's argument exception (not served here): a required parameter is null or empty.
package app.textinput.util;

public class ParameterValidationException extends IllegalArgumentException {
    public ParameterValidationException(String message) {
        super(message);
    }
}
