// Stand-in for a media library's metadata input buffer (ExoPlayer is served, but not under the renamed names the code uses): the bytes to decode and their buffer flags.
package app.decoding;

import java.nio.ByteBuffer;

public class MetadataInputBuffer {
    public ByteBuffer data;
    public int flags;

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
