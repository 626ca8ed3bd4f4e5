// Stand-in for a media library's parsable byte array (ExoPlayer is served, but not under the renamed names the code uses): big-endian reads from a byte array at a moving position.
package parsing;

public class ByteParser {
    public final byte[] data;
    public int position;

    public ByteParser(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedShort() << 16) | readUnsignedShort();
    }

    /**
     * A number coded like a UTF-8 character, up to seven bytes as FLAC frame headers use it: the
     * leading one bits of the first byte count the bytes, each further byte adds six bits. A bad
     * first or continuation byte throws NumberFormatException and leaves the position unchanged.
     */
    public long readUtf8EncodedLong() {
        int first = data[position] & 0xFF;
        int length = Integer.numberOfLeadingZeros(~first << 24);
        if (length == 1 || length > 7) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        if (length == 0) {
            position++;
            return first;
        }
        long value = first & (0x7F >> length);
        for (int i = 1; i < length; i++) {
            int next = data[position + i] & 0xFF;
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3F);
        }
        position += length;
        return value;
    }
}
