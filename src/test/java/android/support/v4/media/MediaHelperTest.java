package android.support.v4.media;

import static android.support.v4.media.ufed5ufe8fufeadufe8e_2.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.util.Log;

import com.app.music.notification.NotificationConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.lang.reflect.Field;
import java.nio.BufferUnderflowException;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cache.ExoDataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaHelperTest {
    @Test
    public void nullChecksNameTheCaller() {
        assertEquals(5f, scale(5, 3, 2, 1), 0f);
        checkNotNullParameter(1, "url");
        checkNotNullValue(1, "body");
        assertTrue(assertThrows(NullPointerException.class, () -> checkNotNullParameter(0, "url")).getMessage()
                .matches("Parameter specified as non-null is null: method android.support.v4.media.MediaHelperTest.*, parameter url"));
        assertEquals("body must not be null", assertThrows(NullPointerException.class, () -> checkNotNullValue(0, "body")).getMessage());
    }

    @Test
    public void storedLengthIsABigEndianLong() {
        HashMap<String, byte[]> meta = new HashMap<>();
        ExoDataSource source = new ExoDataSource(meta);
        assertEquals(-1, execChunkCallback(source));
        meta.put("exo_len", new byte[] {0, 0, 0, 0, 0, 1, 0, 2});
        assertEquals(0x10002, execChunkCallback(source));
        meta.put("exo_len", new byte[4]);
        assertThrows(BufferUnderflowException.class, () -> execChunkCallback(source));
    }

    @Test
    public void coverRequestsAndErrorLog() throws Exception {
        HashMap<String, String> info = new HashMap<>();
        info.put("cover", "http://localhost/c.png");
        RequestBuilder<?> request = (RequestBuilder<?>) stringFetchBrief(info, "cover", Glide.with(RuntimeEnvironment.getApplication()));
        assertTrue(request.getTransformations().get(Bitmap.class) instanceof CenterCrop);
        Field model = RequestBuilder.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://localhost/c.png", model.get(request));
        assertEquals(new NotificationConfig('\0', 28), appGapEjkaContext(request).getTransformations().get(Bitmap.class));

        logError("a", "b", null, "T6");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("T6").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("abnull", item.msg);
    }
}
