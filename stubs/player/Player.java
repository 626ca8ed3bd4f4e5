// Stand-in for a media library's player (ExoPlayer is served, but not under the renamed names the code uses): the subject of capability checks.
package player;

public class Player {
}
