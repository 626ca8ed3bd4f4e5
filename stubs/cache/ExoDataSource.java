// Stand-in for a media library's default cache content metadata (ExoPlayer is served, but not under the renamed names the code uses): named values stored as raw bytes.
package cache;

import java.util.Map;

public class ExoDataSource implements DataSource {
    public final Map<String, byte[]> metadata;

    public ExoDataSource(Map<String, byte[]> metadata) {
        this.metadata = metadata;
    }
}
