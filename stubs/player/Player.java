// Stand-in for a media library's player (not served here): the subject of capability checks.
package player;

public class Player {
}
