package com.app.lanzou.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A web page (argument "url") in a WebView. A long press on a link or image shows its address
 * in a dialog whose buttons copy it or open it in the browser.
 */
public class WebFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnLongClickListener(v -> {
            // The hit's extra is the address for a link or image; for other targets it is null.
            String text = webView.getHitTestResult().getExtra();
            if (text == null) {
                // Returning false leaves the long press to the WebView's own handling, such as
                // text selection.
                return false;
            }
            showLinkDialog(text);
            return true;
        });
        // Without a "url" argument the view stays blank.
        if (getArguments() != null && getArguments().getString("url") != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
        return webView;
    }

    private void showLinkDialog(String text) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setMessage(text)
                .setPositiveButton("复制", null)
                .setNegativeButton("打开", null)
                .show();
        // The buttons get their listeners after show, so each action closes the dialog itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new WebDialogClickListener(this, dialog, text, 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new WebDialogClickListener(this, dialog, text, 1));
    }

    /** Copies the address to the clipboard. */
    public static void copyAddress(WebFragment fragment, AlertDialog dialog, String text, View view) {
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "url" only names the clip; the copied text is the address itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("url", text));
        Toast.makeText(fragment.requireContext(), "已复制", Toast.LENGTH_SHORT).show();
        // The default buttons no longer close the dialog, so each action has to dismiss it.
        dialog.dismiss();
    }

    /** Opens the address in the browser. */
    public static void openAddress(WebFragment fragment, AlertDialog dialog, String text, View view) {
        // Opens whatever app handles the address; text that no app can handle makes startActivity
        // throw.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
        dialog.dismiss();
    }
}
