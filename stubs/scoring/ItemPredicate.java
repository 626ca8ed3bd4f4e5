// Stand-in for a media library's capability check (not served here): whether a candidate supports a player.
package scoring;

import player.Player;

public interface ItemPredicate {
    boolean supports(Player player) throws PlayerException;
}
