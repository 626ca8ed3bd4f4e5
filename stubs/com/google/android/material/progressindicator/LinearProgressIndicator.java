// Stand-in for Material's LinearProgressIndicator (material 1.3+, not served at the 1.2.1 used here): a horizontal progress bar with setProgressCompat.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }

    /** Sets the progress, animating to it where the platform can. */
    public void setProgressCompat(int progress, boolean animated) {
        if (animated && Build.VERSION.SDK_INT >= 24) {
            setProgress(progress, true);
        } else {
            setProgress(progress);
        }
    }
}
