// Stand-in for ExoPlayer's AssetDataSourceException (not served here): a data source failure with its cause and error code.
package app.datasource;

public final class LoadException extends BaseException {
    public LoadException(Exception cause, int reason) {
        super(cause, reason);
    }
}
