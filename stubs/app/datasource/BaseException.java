// Stand-in for ExoPlayer's DataSourceException base (ExoPlayer is served, but not under the renamed names the code uses): an IOException that carries an error code.
package app.datasource;

import java.io.IOException;

public class BaseException extends IOException {
    public final int reason;

    public BaseException(Exception cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}
