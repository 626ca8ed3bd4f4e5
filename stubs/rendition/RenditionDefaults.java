// Stand-in for a video library's rendition defaults (not served here): the scale used for a scaled rendition.
package rendition;

public final class RenditionDefaults {
    public static float scaledRendition() {
        return 0.5f;
    }
}
