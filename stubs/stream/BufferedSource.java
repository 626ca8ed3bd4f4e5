// Stand-in for okio's BufferedSource (renamed copy): a Source over an okio buffered source.
package stream;

public class BufferedSource extends Source {

    public BufferedSource(okio.BufferedSource source) {
        super(source);
    }
}
