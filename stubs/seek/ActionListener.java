// Stand-in for a media library's seek-map callback (ExoPlayer is served, but not under the renamed names the code uses): maps a time to a sample position.
package seek;

public interface ActionListener {
    long clampPosition(long timeUs);
}
