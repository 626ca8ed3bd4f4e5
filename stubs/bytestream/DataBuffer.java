// Stand-in for okio's Buffer (renamed copy): holds the okio buffer that bytes move through.
package bytestream;

public final class DataBuffer {
    public final okio.Buffer buffer = new okio.Buffer();
}
