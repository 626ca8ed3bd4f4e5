// Stand-in for okio's ForwardingSink (renamed copy): a DataSink that hands everything to a delegate.
package bytestream;

public abstract class ForwardingDataSink implements DataSink {
    public final DataSink delegate;

    public ForwardingDataSink(DataSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(DataBuffer source, long byteCount) {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() {
        delegate.flush();
    }
}
