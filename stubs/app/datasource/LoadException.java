// Stand-in for ExoPlayer's AssetDataSourceException (ExoPlayer is served, but not under the renamed names the code uses): a data source failure with its cause and error code.
package app.datasource;

public final class LoadException extends BaseException {
    public LoadException(Exception cause, int reason) {
        super(cause, reason);
    }
}
