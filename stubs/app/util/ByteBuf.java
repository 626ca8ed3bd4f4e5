// Stand-in for a media library's scratch buffer (not served here): a fixed byte array.
package app.util;

public class ByteBuf {
    public final byte[] bytes;

    public ByteBuf(int size) {
        this.bytes = new byte[size];
    }
}
