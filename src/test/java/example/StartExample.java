package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.kjrzhukkak30.FirstActivity;
import com.app.kjrzhukkak30.LanzouFolderActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The README's start command: starts the stand-in server, points the app at it, launches the
 * launcher under Robolectric, skips the countdown, opens the first app library and prints what
 * each screen shows. Run with `mvn -B test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        // The finally block closes the server even when a screen fails.
        try {
            System.out.println("stand-in server: " + server.url());
            FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
            print("launcher", first.getWindow().getDecorView());
            // This click leaves the countdown. The menu's first child then starts the app library.
            first.binding.materialbutton1.performClick();
            print("menu", first.getWindow().getDecorView());
            first.binding.menu.getChildAt(0).performClick();
            Intent library = shadowOf(first).getNextStartedActivity();
            // Building from the captured intent gives the library activity the same extras.
            View screen = Robolectric.buildActivity(LanzouFolderActivity.class, library).setup().get().getWindow().getDecorView();
            // Real sleeps between looper steps give replies on other threads time to arrive. 50 ×
            // 100 ms is five seconds of looper time.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            print("app library", screen);
        } finally {
            server.close();
        }
    }

    private static void print(String title, View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + title + " ==" + text);
    }

    /**
     * Only visible views and their subtrees count. Non-empty texts are appended depth first.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
