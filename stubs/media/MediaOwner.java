// Stand-in for a media library's owner type (not served under this name): marks the object that owns a piece of media work; the progress task checks that a holder's owner is one.
package media;

public class MediaOwner {
}
