/*
 * IOException raised for a response whose content type is not text or XML, keeping the MIME type
 * and the URL for diagnostics.
 */
package http;

import java.io.IOException;

public final class UnhandledContentTypeException extends IOException {
    public final String mimeType;
    public final String url;

    public UnhandledContentTypeException(String mimeType, String url) {
        super("Unhandled content type. Must be text/*, application/xml, or application/*+xml");

        this.mimeType = mimeType;
        this.url = url;
    }

    @Override
    public final String toString() {
        // Appends both fields after the base message; a null field prints as "null".
        return super.toString() + ". Mimetype=" + mimeType + ", URL=" + url;
    }
}
