// Stand-in for a media library's metadata (ExoPlayer is served, but not under the renamed names the code uses): only named as a decoder result.
package app.decoding;

public class DecodedMetadata {
}
