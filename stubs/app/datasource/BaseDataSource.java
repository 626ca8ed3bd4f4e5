// Stand-in for ExoPlayer's BaseDataSource (ExoPlayer is served, but not under the renamed names the code uses): keeps the open DataSpec and the bytes moved, and tells registered TransferListeners when a transfer ends.
package app.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;

public abstract class BaseDataSource {
    public final boolean isNetwork;
    public final ArrayList<TransferListener> listeners = new ArrayList<>();
    public DataSpec dataSpec;
    public long bytesTransferred;

    protected BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public final void addTransferListener(TransferListener listener) {
        // Registers a listener twice if asked, where ExoPlayer skips one already registered.
        listeners.add(listener);
    }

    public abstract long open(DataSpec dataSpec) throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract void close() throws IOException;

    public abstract Uri getUri();

    protected final void transferInitializing() {
        bytesTransferred = 0;
    }

    protected final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }

    protected final void bytesTransferred(int bytes) {
        bytesTransferred += bytes;
    }

    protected final void transferEnded() {
        dataSpec = null;
        for (TransferListener listener : listeners) {
            listener.transferEnded();
        }
    }
}
