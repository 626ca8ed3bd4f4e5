package app.shape.net;

import stream.BufferedSink;

/**
 * A request body that serves a byte array with a fixed content type and length.
 */
public final class ByteArrayBody extends Body {

  public final MediaType contentType;
  public final int contentLength;
  public final byte[] content;

  public ByteArrayBody(MediaType contentType, int contentLength, byte[] content) {
    this.contentType = contentType;
    this.contentLength = contentLength;
    this.content = content;
  }

  @Override
  public final MediaType contentType() {
    return contentType;
  }

  @Override
  public final void writeTo(BufferedSink sink) {
    sink.write(content, contentLength);
  }

  @Override
  public final long contentLength() {
    // Widens the int length given at construction to the long the base type returns.
    return contentLength;
  }

}
