package app.shape.net;

import stream.BufferedSource;
import stream.Source;

/**
 * A response body that returns the content type, length and buffered source it was built with.
 */
public final class SourceBody extends ResponseBody {

  public final MediaType contentType;
  public final long contentLength;
  public final BufferedSource source;

  public SourceBody(MediaType contentType, long contentLength, BufferedSource source) {
    this.contentType = contentType;
    this.contentLength = contentLength;
    this.source = source;
  }

  @Override
  public final MediaType contentType() {
    return contentType;
  }

  @Override
  public final long contentLength() {
    return contentLength;
  }

  @Override
  public final Source source() {
    // Returns the BufferedSource as a plain Source, and the same object on each call.
    return source;
  }

}
