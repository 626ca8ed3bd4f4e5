package com.app.kjrzhukkak30;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.helper.widget.KindRunnable;

import com.app.lanzou.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private final FirstActivity a = start();

    private static FirstActivity start() {
        ActivityController<FirstActivity> c = Robolectric.buildActivity(FirstActivity.class).create();
        // The timer is cancelled right after create so that only the test drives the countdown
        // ticks.
        FirstActivity.getTimer(c.get()).cancel();
        return c.start().resume().visible().get();
    }

    private Intent open(int entry) {
        a.binding.menu.getChildAt(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void loadsSettingsAndCountsDownToMenu() throws InterruptedException {
        assertEquals("欢迎使用", a.binding.notice.getText().toString());
        assertEquals("POST", FirstActivity.atlas_api.get(1).get("请求方式"));
        String[] shown = {"3 | 跳过", "2 | 跳过"};
        for (String text : shown) {
            new KindRunnable(1, new FirstActivityHolder(a)).run();
            assertEquals(text, a.binding.materialbutton1.getText().toString());
            assertEquals(View.GONE, a.binding.scroll.getVisibility());
        }
        // The third tick ends the countdown: the menu shows, the splash hides, and 25 entries are
        // built.
        new KindRunnable(1, new FirstActivityHolder(a)).run();
        assertEquals(View.VISIBLE, a.binding.scroll.getVisibility());
        assertEquals(View.GONE, a.binding.splash.getVisibility());
        assertEquals(25, a.binding.menu.getChildCount());
        // Finishing the countdown again does not add entries a second time.
        FirstActivity.onCountdownFinished(a);
        assertEquals(25, a.binding.menu.getChildCount());
        // a tick that the timer posted before the countdown ended runs after the end and does nothing
        FirstActivity late = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Waits up to 5 seconds (100 x 50 ms) for the new activity's timer to post a tick to the
        // main looper.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        FirstActivity.setCountdown(late, 2);
        new KindRunnable(1, new FirstActivityHolder(late)).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE + " 1", late.binding.materialbutton1.getVisibility() + " " + FirstActivity.getCountdown(late));
    }

    @Test
    public void skipShowsMenuWhoseEntriesOpenScreens() {
        a.binding.materialbutton1.performClick();
        // The menu is visible after two clicks on the skip button.
        a.binding.materialbutton1.performClick();
        assertEquals(View.VISIBLE, a.binding.scroll.getVisibility());
        assertEquals(25, a.binding.menu.getChildCount());
        Intent lanzou = open(1);
        assertEquals(LanzouFolderActivity.class.getName(), lanzou.getComponent().getClassName());
        assertEquals(1, lanzou.getIntExtra("position", 0));
        // Entry 3 starts nothing at once. It asks for an address, then opens AtlasActivity with it
        // and position 1.
        assertNull(open(3));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) ask.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("https://x.com/a2");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent atlas = shadowOf(a).getNextStartedActivity();
        assertEquals(AtlasActivity.class.getName(), atlas.getComponent().getClassName());
        assertEquals("https://x.com/a2", atlas.getStringExtra("url"));
        assertEquals(1, atlas.getIntExtra("position", 0));
        assertEquals("https://api.example.com/home", open(4).getStringExtra("url"));
        assertEquals(GameSearchActivity.class.getName(), open(6).getComponent().getClassName());
        Intent player = open(13);
        assertEquals(MusicKgActivity.class.getName(), player.getComponent().getClassName());
        // The player receives its lyrics from the config entry.
        assertEquals(FirstActivity.config.get("试听歌词"), player.getStringExtra("lrc"));
        // Entry 23 shows a web fragment in the container instead of starting an activity. Back
        // removes the fragment and hides the container.
        assertNull(open(23));
        WebFragment web = (WebFragment) a.getSupportFragmentManager().findFragmentById(a.binding.container.getId());
        assertEquals("https://api.example.com/home", web.getArguments().getString("url"));
        assertEquals(View.VISIBLE, a.binding.container.getVisibility());
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.getSupportFragmentManager().findFragmentById(a.binding.container.getId()));
        assertEquals(View.GONE, a.binding.container.getVisibility());
    }
}
