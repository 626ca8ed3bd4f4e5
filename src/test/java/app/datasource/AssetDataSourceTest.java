package app.datasource;

import static org.junit.Assert.*;
import android.net.Uri;
import android.system.*;
import org.robolectric.*;
import java.io.InputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(RobolectricTestRunner.class)
public class AssetDataSourceTest {
    final AssetDataSource source = new AssetDataSource(RuntimeEnvironment.getApplication());

    long open(String uri, long position, long length) throws Exception {
        return source.open(new DataSpec(Uri.parse(uri), position, length));
    }

    @Test
    public void readsAssetFromPosition() throws Exception {
        byte[] all;
        try (InputStream in = source.assets.open("file.json")) {
            all = in.readAllBytes();
        }
        int[] ended = new int[1];
        source.addTransferListener(() -> ended[0]++);
        // With length -1 open returns the bytes left after the position: all.length - 2.
        assertEquals(all.length - 2, open("file:///android_asset/file.json", 2, -1));
        byte[] b = new byte[all.length];
        // A zero-length read returns 0 and does not count as the end.
        assertEquals(0, source.read(b, 0, 0));
        int n = 0;
        for (int r; (r = source.read(b, n, b.length - n)) > 0; ) n += r;
        assertArrayEquals(Arrays.copyOfRange(all, 2, all.length), Arrays.copyOf(b, n));
        // -1 marks the end once every byte is read.
        assertEquals(-1, source.read(b, 0, 1));
        source.close();
        // A second close is allowed and does not notify the listener again, so ended stays 1.
        source.close();
        assertEquals(1, ended[0]);
        assertNull(source.getUri());

        // The asset scheme works too; a length of 4 caps what later reads return.
        assertEquals(4, open("asset:///file.json", 0, 4));
        assertEquals(4, source.read(b, 0, 100));
        assertEquals(-1, source.read(b, 0, 100));
        source.close();
        assertEquals(2, ended[0]);
    }

    @Test
    public void failuresCarryReasons() throws Exception {
        // A missing asset fails with reason 2005, a position beyond the asset's end with 2008.
        LoadException e = assertThrows(LoadException.class, () -> open("file:///android_asset/none.json", 0, -1));
        assertEquals(2005, e.reason);
        e = assertThrows(LoadException.class, () -> open("file:///android_asset/file.json", 100000, -1));
        assertEquals(2008, e.reason);
        // Only EACCES counts as permission denied; ENOENT does not.
        assertTrue(ErrnoUtil.isPermissionDenied(new ErrnoException("open", OsConstants.EACCES)));
        assertFalse(ErrnoUtil.isPermissionDenied(new ErrnoException("open", OsConstants.ENOENT)));
    }
}
