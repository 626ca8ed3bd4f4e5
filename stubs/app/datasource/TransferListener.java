// Stand-in for ExoPlayer's TransferListener (ExoPlayer is served, but not under the renamed names the code uses): told when a data source's transfer ends.
package app.datasource;

public interface TransferListener {
    void transferEnded();
}
