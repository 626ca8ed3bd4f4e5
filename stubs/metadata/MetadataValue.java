// Stand-in for a media library's timed metadata value (not served here).
package metadata;

public class MetadataValue {
}
