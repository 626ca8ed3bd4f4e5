package android.support.v4.media;

import static android.support.v4.media.MediaHelper.*;
import static org.junit.Assert.*;

import android.util.Log;

import java.nio.BufferUnderflowException;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cache.ExoDataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaHelperTest {
    @Test
    public void nullChecksNameTheCaller() {
        assertEquals(5f, interpolate(5, 3, 2, 1), 0f);
        // Non-null values pass both checks without throwing.
        checkNotNullParameter(1, "url");
        checkNotNullValue(1, "body");
        // The parameter message names the calling method, here a test lambda, and the parameter.
        assertTrue(assertThrows(NullPointerException.class, () -> checkNotNullParameter(0, "url")).getMessage()
                .matches("Parameter specified as non-null is null: method android.support.v4.media.MediaHelperTest.*, parameter url"));
        assertEquals("body must not be null", assertThrows(NullPointerException.class, () -> checkNotNullValue(0, "body")).getMessage());
    }

    @Test
    public void storedLengthIsABigEndianLong() {
        HashMap<String, byte[]> meta = new HashMap<>();
        ExoDataSource source = new ExoDataSource(meta);
        // With no exo_len entry the stored length reads as -1.
        assertEquals(-1, readStoredLength(source));
        meta.put("exo_len", new byte[] {0, 0, 0, 0, 0, 1, 0, 2});
        // Big-endian: bytes 00 00 00 00 00 01 00 02 give 0x10002 = 65538.
        assertEquals(0x10002, readStoredLength(source));
        meta.put("exo_len", new byte[4]);
        // Four bytes are short of a long's eight, so the read underflows.
        assertThrows(BufferUnderflowException.class, () -> readStoredLength(source));
    }

    @Test
    public void errorLogJoinsPartsUnderTag() {
        // The last argument is the tag; the rest are joined with no separator, a null part as the
        // text null.
        logError("a", "b", null, "T6");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("T6").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("abnull", item.msg);
    }
}
