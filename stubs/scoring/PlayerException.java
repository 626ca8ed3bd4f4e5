// Stand-in for a media library's checked query failure (ExoPlayer is served, but not under the renamed names the code uses).
package scoring;

public class PlayerException extends Exception {
}
