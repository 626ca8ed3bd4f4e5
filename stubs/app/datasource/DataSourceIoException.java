// Stand-in for ExoPlayer's HttpDataSourceException (ExoPlayer is served, but not under the renamed names the code uses): an IOException with an error code, its cause and a detail message.
package app.datasource;

import java.io.IOException;

public class DataSourceIoException extends IOException {
    public final int code;

    public DataSourceIoException(int code, IOException cause, String detail) {
        super(detail, cause);
        this.code = code;
    }
}
