// Stand-in for a media library's format holder (not served here): only passed along with a read.
package app.format;

public class SampleBuffer {
}
