// Stand-in for a media library's metadata (not served here): only named as a decoder result.
package app.decoding;

public class DecodedMetadata {
}
