package com.app.kjrzhukkak30.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.Snackbar;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen helpers (card corners, the loading dialog, the song menu, text helpers). An instance is
 * a link menu: showLinkMenu offers copy, download and open, which a subclass carries out.
 */
public class CardUtils extends com.app.lanzou.utils.CardUtils {
    /** The loading popup last shown by showLoading; its owner dismisses it when the work is done. */
    public static LoadingPopupView loadingDialog;

    /**
     * A link ends at whitespace, a quote, an angle bracket, or a full-width comma or full stop, so
     * punctuation after a link in shared text is left out.
     */
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>，。]+");

    /** Rounds the card's corners (top-left, top-right, bottom-right, bottom-left) by the given dp. */
    public static void applyCardStyle(Context context, View card, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // card must be a MaterialCardView, or the cast at the end throws ClassCastException.
        ShapeAppearanceModel shape = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, dp(context, topLeft))
                .setTopRightCorner(CornerFamily.ROUNDED, dp(context, topRight))
                .setBottomRightCorner(CornerFamily.ROUNDED, dp(context, bottomRight))
                .setBottomLeftCorner(CornerFamily.ROUNDED, dp(context, bottomLeft))
                .build();
        ((MaterialCardView) card).setShapeAppearanceModel(shape);
    }

    /**
     * Converts dp to pixels at the display's density: 8 at density 2.0 gives 16 px.
     */
    private static float dp(Context context, int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** The folder under which downloads are saved. */
    public static String getDownloadRoot() {
        return StorageUtils.getRootPath();
    }

    /** The first http(s) link in a shared text (the text itself when it holds none). */
    public static String extractLink(String text) {
        // String.valueOf turns a null text into "null", so null gives "null" back instead of
        // throwing.
        Matcher matcher = LINK.matcher(String.valueOf(text));
        return matcher.find() ? matcher.group() : String.valueOf(text);
    }

    /**
     * Every occurrence of target is replaced literally, not as a regex; text must not be null.
     */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }

    /** A play count for display: 12345 gives "1.2万", 123456789 gives "1.2亿". */
    public static String formatCount(int count) {
        // Locale.ROOT keeps a dot as the decimal separator. %.1f rounds, so 99999 gives "10.0万"
        // rather than "1.0亿". Negative counts are shown as plain digits.
        if (count >= 100000000) {
            return String.format(Locale.ROOT, "%.1f亿", count / 100000000.0);
        }
        if (count >= 10000) {
            return String.format(Locale.ROOT, "%.1f万", count / 10000.0);
        }
        return String.valueOf(count);
    }

    /** Shows a spinner popup in loadingDialog over the context's activity, replacing one that is still up. */
    public static void showLoading(Context context) {
        // The field holds only one popup, so one still up is dismissed first; otherwise no later
        // call could reach it to close it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingPopupView(context, LoadingPopupView.Style.Spinner);
        loadingDialog.show();
    }

    /** Closes loadingDialog, if one has been shown. */
    public static void hideLoading() {
        // The field keeps the popup after dismissing it, so a later call dismisses the same popup
        // again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** The menu of a song: copy its page link, or open the page. The outcome shows on root. */
    public static void showSongMenu(Context context, String songId, View root) {
        // songId is appended as it is, without encoding.
        String link = "https://www.kuwo.cn/play_detail/" + songId;
        new MaterialAlertDialogBuilder(context).setTitle("歌曲")
                .setItems(new String[]{"复制链接", "打开网页"}, (dialog, which) -> {
                    // which is the index of the chosen item: 0 copies, and any other index opens
                    // the page.
                    if (which == 0) {
                        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", link));
                        Snackbar.make(root, "复制成功", Snackbar.LENGTH_SHORT).show();
                    } else {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                }).show();
    }

    /** Offers the link's actions; the choice goes to onCopyLink, onDownload or onOpenLink. */
    public void showLinkMenu(Context context) {
        new MaterialAlertDialogBuilder(context).setTitle("下载")
                .setItems(new String[]{"复制链接", "下载", "浏览器打开"}, (dialog, which) -> {
                    // The indices follow the items array: 0 copies, 1 downloads, 2 opens.
                    if (which == 0) {
                        onCopyLink();
                    } else if (which == 1) {
                        onDownload();
                    } else {
                        onOpenLink();
                    }
                }).show();
    }

    /**
     * Does nothing here; a subclass overrides it to act on the menu choice.
     */
    public void onCopyLink() {
    }

    public void onDownload() {
    }

    public void onOpenLink() {
    }
}
