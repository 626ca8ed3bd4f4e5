// Stand-in for ExoPlayer's DataSpec (ExoPlayer is served, but not under the renamed names the code uses): the uri to read and the byte range, a length of -1 meaning to the end.
package app.datasource;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
