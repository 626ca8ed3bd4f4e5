package com.app.lanzou.fragment;

import static com.app.lanzou.fragment.ListScreensTest.first;
import static com.app.lanzou.fragment.ListScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private static final String LINK = "https://www.example.com/a";

    /**
     * Calls the long-click listener directly. The return value tells whether the press was
     * consumed.
     */
    private static boolean longClick(WebView web) {
        return shadowOf(web).getOnLongClickListener().onLongClick(web);
    }

    /**
     * Fails unless the press was consumed, then returns the dialog that press must have opened.
     */
    private static AlertDialog longPress(WebView web) {
        assertTrue(longClick(web));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void longPressedLinkIsCopiedOrOpened() {
        WebFragment f = open("网页");
        WebView web = (WebView) f.getView();
        assertEquals("https://api.example.com/home", shadowOf(web).getLastLoadedUrl());
        // A hit that is not a link is not consumed, so no dialog opens.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        assertFalse(longClick(web));
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, LINK));
        AlertDialog dialog = longPress(web);
        // The positive button copies the link to the clipboard, shows a toast and dismisses the
        // dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) first.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The first dialog is gone, so a second long press is needed to reach the other button.
        dialog = longPress(web);
        // The negative button hands the link to an ACTION_VIEW activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(LINK, intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sniffedAudioIsOfferedAndPlayed() {
        SniffAudioFragment f = open("音频嗅探");
        WebView web = (WebView) f.getView();
        assertEquals("https://api.example.com/home", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An image resource is not audio, so no snackbar appears.
        client.onLoadResource(web, "https://www.example.com/img/a.png");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(first.findViewById(com.google.android.material.R.id.snackbar_text));
        String song = "https://www.example.com/song/1.MP3";
        // Registers the song with ShadowMediaPlayer so it can be prepared: 10000 ms duration, no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // The upper-case extension still counts as audio. The snackbar names the last path
        // segment.
        client.onLoadResource(web, song);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("嗅探到音频：1.MP3", ((TextView) first.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        first.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(f.player.isPlaying());
    }
}
