// Stand-in for a bundled library's failed-precondition exception (not served under this name): an unchecked IllegalArgumentException.
package errors;

public final class ArgumentException extends IllegalArgumentException {
    public ArgumentException(String message) {
        super(message);
    }
}
