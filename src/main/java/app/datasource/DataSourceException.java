/*
 * Exception holding a cause and numeric error code, both passed to BaseException.
 */
package app.datasource;

public final class DataSourceException extends BaseException {
  public DataSourceException(java.lang.Exception exception, int errorCode) {
    super(exception, errorCode);
  }
}
