// Stand-in for ExoPlayer's TransferListener (not served here): told when a data source's transfer ends.
package app.datasource;

public interface TransferListener {
    void transferEnded();
}
