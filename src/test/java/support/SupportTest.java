package support;

import static org.junit.Assert.*;
import java.io.ByteArrayInputStream;
import java.text.*;
import java.util.Date;
import org.junit.Test;

public class SupportTest {
    static TimeoutInputStream in(int limit) {
        return new TimeoutInputStream(new ByteArrayInputStream(new byte[100]), limit);
    }

    @Test
    public void timeoutStreamLimitsReads() throws Exception {
        TimeoutInputStream s = in(10);
        byte[] b = new byte[100];
        // The limit caps total bytes: 10 of the 100 come back, then -1.
        assertEquals(10, s.read(b, 0, 100));
        assertEquals(-1, s.read(b, 0, 100));
        // A limit of 0 reads without a cap.
        assertEquals(100, in(0).read(b, 0, 100));
        s = in(50);
        s.read(b, 0, 5);
        s.mark(100);
        s.read(b, 0, 20);
        s.reset();
        // Reset restores the count at mark: 50 - 5 = 45 left.
        assertEquals(45, s.read(b, 0, 100));
        Thread.currentThread().interrupt();
        s = in(0);
        // With the thread interrupted, reads give -1.
        assertEquals(-1, s.read(b, 0, 1));
        assertEquals(-1, s.read(b, 0, 1));
        assertThrows(IllegalArgumentException.class, () -> in(-1));
    }

    @Test
    public void httpDateFormatIsStrictGmt() throws Exception {
        SimpleDateFormat f = (SimpleDateFormat) new ThreadLocalInstances(2).get();
        assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", f.format(new Date(0)));
        assertThrows(ParseException.class, () -> f.parse("Thu, 32 Jan 1970 00:00:00 GMT"));
        assertTrue(new ThreadLocalInstances(9).get() instanceof float[]);
    }
}
