package com.app.kjrzhukkak30.databinding;

import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.app.kjrzhukkak30.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /** bind() throws on a view that is missing from the layout or has another type than its field. */
    @Test
    public void eachLayoutInflatesWithEveryBoundView() {
        // The layouts are inflated under the app's theme, so attributes they take from it resolve
        // as they do in the running app.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        LayoutVodControlViewBinding vod = LayoutVodControlViewBinding.inflate(inflater);
        // The bound child's root view is this binding's root only if the field was found inside
        // this inflated tree.
        assertSame(vod.getRoot(), vod.totalTime.getRootView());
        PopupSpeedBinding speed = PopupSpeedBinding.inflate(inflater);
        assertSame(speed.getRoot(), speed.textview5.getRootView());
        PopupProportionBinding proportion = PopupProportionBinding.inflate(inflater);
        assertSame(proportion.getRoot(), proportion.textview5.getRootView());
    }
}
