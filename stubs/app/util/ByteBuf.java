// Stand-in for a media library's scratch buffer (ExoPlayer is served, but not under the renamed names the code uses): a fixed byte array.
package app.util;

public class ByteBuf {
    public final byte[] bytes;

    public ByteBuf(int size) {
        this.bytes = new byte[size];
    }
}
