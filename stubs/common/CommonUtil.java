// Stand-in for a media library's utilities (ExoPlayer is served, but not under the renamed names the code uses): the CRC-8 table (polynomial 0x07) that FLAC frame headers are checked with.
package common;

public final class CommonUtil {
    public static final int[] crc8Table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            crc8Table[i] = crc;
        }
    }
}
