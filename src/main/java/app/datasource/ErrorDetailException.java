/*
 * IO exception carrying an error code, cause and detail string, handed to DataSourceIoException.
 */
package app.datasource;

public final class ErrorDetailException extends DataSourceIoException {
  public ErrorDetailException(int code, java.io.IOException e, java.lang.String detail) {
    super(code, e, detail);
  }
}
