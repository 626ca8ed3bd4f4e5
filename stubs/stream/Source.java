// Stand-in for okio's Source (renamed copy): holds the okio source that bytes are read from.
package stream;

public class Source {
    public final okio.Source source;

    public Source(okio.Source source) {
        this.source = source;
    }
}
