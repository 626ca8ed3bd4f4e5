// Stand-in for a video library's profile levels (not served here): how strictly a source is matched.
package source;

public enum ROAPProfile {
    MIN, MID, MAX, STRICT
}
