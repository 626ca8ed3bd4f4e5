// Stand-in for a media library's owner type (ExoPlayer is served, but not under the renamed names the code uses): marks the object that owns a piece of media work; the progress task checks that a holder's owner is one.
package media;

public class MediaOwner {
}
