// Stand-in for a media library's timed metadata value (ExoPlayer is served, but not under the renamed names the code uses).
package metadata;

public class MetadataValue {
}
