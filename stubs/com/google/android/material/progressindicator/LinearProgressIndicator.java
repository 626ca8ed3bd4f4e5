// Stand-in for Material's LinearProgressIndicator (Material 1.3+ serves it, but Debian's aapt cannot compile the resources of Material 1.3 and later, which need ConstraintLayout 2.x): a horizontal progress bar with setProgressCompat.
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
        // Below API 24 this jumps straight to the value; Material animates there too.
        if (animated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setProgress(progress, true);
        } else {
            setProgress(progress);
        }
    }
}
