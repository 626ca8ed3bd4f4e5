// Stand-in for a media library's format holder (ExoPlayer is served, but not under the renamed names the code uses): only passed along with a read.
package app.format;

public class SampleBuffer {
}
