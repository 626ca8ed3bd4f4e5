package network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.ProgressRequestBody;
import app.shape.net.*;
import bytestream.DataSink;

import com.app.music.notification.TypedHolder;

import media.MediaOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    @Test
    public void progressBodyWritesDelegateAndReportsToMediaOwner() {
        // The array holds 20001 bytes, but the body declares 20000. Both the write and
        // contentLength follow the declared length.
        byte[] content = new byte[20001];
        ProgressRequestBody body = new ProgressRequestBody();
        MediaType type = new MediaType(okhttp3.MediaType.get("application/octet-stream"));
        body.delegate = new ByteArrayBody(type, 20000, content);
        body.listener = new TypedHolder();
        body.listener.owner = new MediaOwner();
        okio.Buffer sink = new okio.Buffer();
        body.writeTo(DataSink.of(sink));
        assertEquals(20000, sink.size());
        assertEquals(20000, body.contentLength());
        assertSame(type, body.contentType());
        // Progress is posted to the main looper, not reported during the write.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        // A non-MediaOwner owner fails the cast only when the posted report runs.
        body.listener.owner = "not an owner";
        body.writeTo(DataSink.of(sink));
        assertThrows(ClassCastException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }
}
