package androidx.constraintlayout.core.state;

import android.view.View;

import com.app.lanzou.base.ClickListener;
import com.app.lanzou.fragment.MusicTwoRefreshCallback;

import java.util.Map;

/**
 * Runs one action chosen by kind. Kind 14 is the row click listener of the music list: the
 * payload is the list's refresh callback, and the clicked song ("url", "name") is played by that
 * callback's fragment.
 */
public final class KindClickListener implements ClickListener {
    public final int kind;
    public final Object payload;

    public KindClickListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // com.app.lanzou.base.ClickListener
    public void onItemClick(View view, int position, Object item) {
        // Clicks under any other kind are ignored.
        if (kind == 14) {
            // String.valueOf turns a missing "url" or "name" into the text "null", which is still
            // passed to play.
            Map<?, ?> song = (Map<?, ?>) item;
            ((MusicTwoRefreshCallback) payload).fragment.play(String.valueOf(song.get("url")), String.valueOf(song.get("name")));
        }
    }
}
