// Stand-in for a media library's per-track sample stream (ExoPlayer is served, but not under the renamed names the code uses): a track index into shared sample queues.
package app.state;

public class BufferSlot {
    public final SampleQueue buffer;
    public final int index;

    public BufferSlot(SampleQueue buffer, int index) {
        this.buffer = buffer;
        this.index = index;
    }
}
