// Stand-in for a media library's capability check (ExoPlayer is served, but not under the renamed names the code uses): whether a candidate supports a player.
package scoring;

import player.Player;

public interface ItemPredicate {
    boolean supports(Player player) throws PlayerException;
}
