package com.app.kjrzhukkak30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.constraintlayout.helper.widget.ufeddu628u640u642_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    @Test
    public void countdownShowsMenu() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        new ufeddu628u640u642_2(1, new FirstActivityHolder(activity)).run();
        assertEquals("3 | 跳过", activity.binding.materialbutton1.getText().toString());
        new ufeddu628u640u642_2(1, new FirstActivityHolder(activity)).run();
        new ufeddu628u640u642_2(1, new FirstActivityHolder(activity)).run();
        assertEquals(View.VISIBLE, activity.binding.scroll.getVisibility());
        assertTrue(activity.binding.menu.getChildCount() > 10);
    }
}
