/*
 * Turns an HTML game listing page into maps holding an image, a link and a name, and adds them to
 * a GameFragment's game list. The fragment's temporary list is cleared and refilled on each
 * response and then copied in full into the main list. As a result the main list grows from page
 * to page, while the temporary list holds only the latest page. The list update is posted to the
 * fragment's activity thread, and a parsing failure shows a snackbar instead.
 */
package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.databinding.FragmentMovieBinding;
import com.app.lanzou.utils.CardUtils;
import com.app.lanzou.utils.ResponseCallback;

import java.util.HashMap;

import com.google.android.material.snackbar.Snackbar;

public final class GameResponseCallback extends ResponseCallback {
    public static final int INITIAL_PAGE = 0;
    public final FragmentMovieBinding binding;
    public final GameFragment fragment;

    public GameResponseCallback(GameFragment fragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onResponse(Object o) {
        String response = (String) o;
        GameFragment fragment = this.fragment;
        FragmentMovieBinding binding = this.binding;
        // The load-more indicator is closed as successful before parsing, so a page that fails to
        // parse still ends the spinner as a success.
        binding.getRoot().finishLoadMore(true);
        try {
            GameFragment.getTempGames(fragment).clear();
            // The page is narrowed in two steps using the listing markers, and the remaining text
            // is split on the card div; each element of the split is handled as one game card.
            String[] games = CardUtils.substringBetween(CardUtils.substringBetween(response, "所有游戏", "下一页"), "<div class=\"col-md-3 col-xs-6\">", "上一页").split("<div class=\"col-md-3 col-xs-6\">");
            for (String game : games) {
                HashMap gameMap = new HashMap<>();
                gameMap.put("img", CardUtils.substringBetween(game, "<img class=\"img img-raised\" src=\"", "\""));
                // The link comes from the anchor inside the card caption heading, and the entity
                // &amp; is turned back into a plain & so that query strings in the URL keep their
                // separators.
                gameMap.put("url", CardUtils.substringBetween(CardUtils.substringBetween(game, "<h4 class=\"card-caption\">", "</h4>"), "href=\"", "\">").replace("&amp;", "&"));
                gameMap.put("name", CardUtils.substringBetween(CardUtils.substringBetween(game, "<h4 class=\"card-caption\">", "</h4>"), "\">", "</a>"));
                GameFragment.getTempGames(fragment).add(gameMap);
            }
            // The copy into the main list runs only after the loop finishes, so a card that fails
            // to parse leaves the main list unchanged.
            GameFragment.getGames(fragment).addAll(GameFragment.getTempGames(fragment));
            fragment.context.runOnUiThread(new androidx.constraintlayout.motion.widget.KindExtraRunnable(15, this, binding));
        } catch (Exception e) {
            e.printStackTrace();
            Snackbar noticeBar = Snackbar.make(binding.getRoot(), "抱歉，搜索失败", Snackbar.LENGTH_LONG);
            noticeBar.setAction("确定", new NoticeActionListener(0));
            noticeBar.show();
        }
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onError(Exception e) {
        this.binding.getRoot().finishLoadMore(false);
    }
}
