// Stand-in for XPopup's LoadingPopupView (not served): a centred popup with a spinner or a progress bar and an optional title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.kjrzhukkak30.TaskDispatcher;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    /** The loading styles: a spinner or a progress bar. */
    public enum Style {
        Spinner, ProgressBar
    }

    /** True until the popup has been shown, so the first layout is not animated. */
    public boolean firstShow = true;
    public int animationDuration = 200;
    public CharSequence title;
    public Style loadingStyle;
    public final TextView tv_title;
    public final View progressBar;
    public final View spinnerView;

    public LoadingPopupView(Context context, Style loadingStyle) {
        super(context);
        this.loadingStyle = loadingStyle;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        spinnerView = new ProgressBar(context);
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        progressBar = bar;
        tv_title = new TextView(context);
        box.addView(spinnerView);
        box.addView(progressBar);
        box.addView(tv_title);
        centerPopupContainer.addView(box);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        setup();
        return this;
    }

    public LoadingPopupView setStyle(Style loadingStyle) {
        this.loadingStyle = loadingStyle;
        setup();
        return this;
    }

    /** Brings the title and the style's indicator up to date on the view's thread. */
    protected void setup() {
        post(new TaskDispatcher(9, this));
    }

    @Override
    protected void onCreate() {
        setup();
    }

    @Override
    protected void onShow() {
        firstShow = false;
    }
}
