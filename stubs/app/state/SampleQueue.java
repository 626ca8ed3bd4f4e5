// Stand-in for a media library's sample queues (ExoPlayer is served, but not under the renamed names the code uses): per track, the timed samples not yet read, earliest first.
package app.state;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.decoder.DecoderInputBuffer;
import app.format.SampleBuffer;

public class SampleQueue {
    public final List<ArrayDeque<DecoderInputBuffer>> tracks = new ArrayList<>();
    private int reservedTrack;

    /**
     * Counts the queued samples of the track at or before position; commit drops them.
     */
    public int reserve(int track, long position) {
        reservedTrack = track;
        int count = 0;
        for (DecoderInputBuffer sample : tracks.get(track)) {
            if (sample.timeUs > position) {
                break;
            }
            count++;
        }
        return count;
    }

    public void commit(int count) {
        ArrayDeque<DecoderInputBuffer> samples = tracks.get(reservedTrack);
        for (int i = 0; i < count; i++) {
            samples.poll();
        }
    }

    public boolean hasSample(int track) {
        return !tracks.get(track).isEmpty();
    }

    /**
     * Moves the track's next sample into buffer and gives -4; with none queued gives -3.
     */
    public int readSample(SampleBuffer holder, DecoderInputBuffer buffer, int flags, int track) {
        // The holder and flags are ignored and no format is ever read, unlike ExoPlayer's sample
        // queue.
        DecoderInputBuffer sample = tracks.get(track).poll();
        if (sample == null) {
            return -3;
        }
        buffer.data = sample.data;
        buffer.timeUs = sample.timeUs;
        return -4;
    }
}
