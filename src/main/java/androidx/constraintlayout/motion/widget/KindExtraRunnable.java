package androidx.constraintlayout.motion.widget;

import com.app.kjrzhukkak30.databinding.FragmentMovieBinding;
import com.app.lanzou.fragment.GameFragment;
import com.app.lanzou.fragment.GameResponseCallback;

/**
 * Runs one action chosen by kind. Kind 15 (payload the games page callback, extra the games
 * screen's binding) shows the games just scraped, which were added at the end of the list, and
 * moves the screen on to the next page.
 */
public final class KindExtraRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public KindExtraRunnable(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind == 15) {
            GameFragment fragment = ((GameResponseCallback) payload).fragment;
            FragmentMovieBinding binding = (FragmentMovieBinding) extra;
            int added = GameFragment.getTempGames(fragment).size();
            // The new rows start at the old list size; for example, 30 games with 10 just added
            // inserts rows 20 to 29.
            binding.rv.getAdapter().notifyItemRangeInserted(GameFragment.getGames(fragment).size() - added, added);
            GameFragment.pageShown(fragment);
        }
    }
}
