// Stand-in for a media library's seek-map callback (not served here): maps a time to a sample position.
package seek;

public interface ActionListener {
    long clampPosition(long timeUs);
}
