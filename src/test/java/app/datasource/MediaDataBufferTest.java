package app.datasource;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.support.v4.media.SampleStreamOwner;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.decoder.DecoderInputBuffer;
import app.format.SampleBuffer;
import app.io.DataReader;
import app.options.TranscodeOptions;
import app.resource.ResourceRef;
import app.stat.Element;
import app.state.BufferSlot;
import app.state.SampleQueue;
import app.util.TimerNode;

@RunWith(RobolectricTestRunner.class)
public class MediaDataBufferTest {
    @Test
    public void longListGrowsAndChecksBounds() {
        // Starts with room for 12 and must grow for 40 values; index 35 holds 35 * 3 = 105.
        MediaDataBuffer list = new MediaDataBuffer(12);
        for (long i = 0; i < 40; i++) list.addLong(i * 3);
        assertEquals(105, list.getLong(35));
        // Valid indices are 0 to size - 1; the message gives both the index and the size.
        Exception e = assertThrows(IndexOutOfBoundsException.class, () -> list.getLong(40));
        assertEquals("Invalid index 40, size is 40", e.getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> list.getLong(-1));
    }

    @Test
    public void elementsGrowAndPackTwoToAByte() {
        MediaDataBuffer list = new MediaDataBuffer(0, (Object) new Element[0]);
        for (int v = 1; v <= 3; v++) list.addElement(new Element(v));
        // Two elements per byte, the earlier in the low nibble: 1 and 2 give 0x21, 3 alone gives
        // 0x03.
        assertArrayEquals(new byte[] {0x21, 0x03}, list.packNibbles());
        assertEquals("idx 5 size 3", assertThrows(IndexOutOfBoundsException.class, () -> list.getElement(5)).getMessage());
    }

    @Test
    public void pairsKeepOrderAndRejectNulls() {
        MediaDataBuffer pairs = new MediaDataBuffer(8);
        for (int i = 0; i < 6; i++) pairs.putPair("k" + i, i);
        // A null key throws and adds nothing, so size stays 6.
        assertThrows(NullPointerException.class, () -> pairs.putPair(null, 1));
        assertEquals(6, pairs.size);
        // snapshot keeps insertion order.
        assertEquals(Arrays.asList("k0", "k1", "k2", "k3", "k4", "k5"), Arrays.asList(pairs.snapshot().keySet().toArray()));
        assertEquals(5, pairs.snapshot().get("k5"));
    }

    @Test
    public void readsVariableLengthNumbers() throws IOException {
        MediaDataBuffer reader = new MediaDataBuffer(6);
        DataReader in = new DataReader(new ByteArrayInputStream(new byte[] {0x41, 0x23, (byte) 0x80, 0}));
        // The leading byte's highest set bit gives the length: 0x41 means two bytes, and with that
        // bit dropped 0x01 0x23 reads 0x123.
        assertEquals(0x123, reader.readVint(in));
        assertEquals(2, reader.size);
        assertEquals(0, reader.readVint(in));
        // A zero leading byte has no length bit, so Long.MIN_VALUE comes back.
        assertEquals(Long.MIN_VALUE, reader.readVint(in));
        assertEquals(3, reader.size);
    }

    @Test
    public void timerHeapKeepsLatestAtRoot() {
        TimerNode[] slots = new TimerNode[8];
        MediaDataBuffer heap = new MediaDataBuffer(0, (Object) slots);
        TimerNode[] nodes = {new TimerNode(5), new TimerNode(9), new TimerNode(1), new TimerNode(7)};
        // Slots are 1-based and the largest value rises to slot 1: after 5, 9, 1, 7 the root is 9
        // and 7 sits in slot 2.
        for (TimerNode n : nodes) heap.siftUp(++heap.size, n);
        assertSame(nodes[1], slots[1]);
        assertEquals(2, nodes[3].index);
        // Removing the node in slot 3 moves the last one, 5, into its place.
        heap.removeNode(nodes[2]);
        assertSame(nodes[0], slots[3]);
        // Removing the root moves 5 up and sifts it below 7.
        heap.removeNode(nodes[1]);
        assertSame(nodes[3], slots[1]);
        assertSame(nodes[0], slots[2]);
        assertEquals(2, heap.size);
        // A node no longer in the heap is rejected.
        assertThrows(IllegalArgumentException.class, () -> heap.removeNode(nodes[1]));
    }

    @Test
    public void sampleStreamReadsItsSlot() throws IOException {
        SampleQueue queue = new SampleQueue();
        queue.tracks.add(new ArrayDeque<>());
        queue.tracks.add(new ArrayDeque<>());
        for (long t = 100; t <= 300; t += 100) queue.tracks.get(1).add(new DecoderInputBuffer(ByteBuffer.allocate(1), t));
        SampleStreamOwner parent = new SampleStreamOwner(null, new BufferSlot(queue, 1));
        MediaDataBuffer stream = new MediaDataBuffer(1, parent);
        DecoderInputBuffer out = new DecoderInputBuffer();
        assertTrue(stream.isReady());
        // -4 comes with the first queued sample, at 100, written to out.
        assertEquals(-4, stream.readSampleData(new SampleBuffer(), out, 0));
        assertEquals(100, out.timeUs);
        // Returns 1 and drops the sample at 200, so the next read gives 300.
        assertEquals(1, stream.dequeueInputBuffer(250));
        stream.readSampleData(new SampleBuffer(), out, 0);
        assertEquals(300, out.timeUs);
        assertFalse(stream.isReady());
        // No pending error, so nothing is thrown.
        stream.throwIfFailed();
        parent.pending = new IOException("load");
        assertSame(parent.pending, assertThrows(IOException.class, stream::throwIfFailed));
        parent.done = true;
        // Once the parent is done both calls return -3.
        assertEquals(-3, stream.readSampleData(new SampleBuffer(), out, 0));
        assertEquals(-3, stream.dequeueInputBuffer(0));
    }

    @Test
    public void compressesBitmapAsJpegAndRecyclesIt() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        byte[] jpeg = (byte[]) new MediaDataBuffer(5).compressBitmap(new ResourceRef(bitmap), new TranscodeOptions()).get();
        // 0xFF 0xD8 opens every JPEG file.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // The source bitmap is recycled after compressing.
        assertTrue(bitmap.isRecycled());
    }
}
